/*
 * Holds one cart entry: a ViewState detail, two PleaseFoodItem values for spec and option, a
 * UserInfo product, and separate count and quantity integers. Fields start null or 0 and change
 * only through the setters.
 */
package com.solmetro.classes;

import com.solmetro.taste.UserInfo;

public class CartItem {
    private ViewState detail;
    private PleaseFoodItem spec;
    private PleaseFoodItem option;
    private UserInfo product;
    /**
     * count and quantity are stored independently; no method here keeps them in step.
     */
    private int count;
    private int quantity;


    public ViewState getDetail() {
        return detail;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetail(ViewState detail) {
        this.detail = detail;
    }

    public void setSpec(PleaseFoodItem spec) {
        this.spec = spec;
    }

    public void setOption(PleaseFoodItem option) {
        this.option = option;
    }

    public void setProduct(UserInfo product) {
        this.product = product;
    }

    public int getCount() {
        return count;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public PleaseFoodItem getSpec() {
        return spec;
    }

    public UserInfo getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }
}
