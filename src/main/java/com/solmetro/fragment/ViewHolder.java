/*
 * Holds one OrdersAdapter row's child views, so that a recycled row needs no new findViewById
 * calls.
 */
package com.solmetro.fragment;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description: 订单列表adapter使用的ViewHolder
 */
class ViewHolder {
    TextView storeName;
    TextView orderTime;
    CheckBox selectBox;
    TextView paymentStatus;
    TextView price;
    ImageView storeImage;
    final OrdersAdapter adapter;

    ViewHolder(OrdersAdapter adapter) {
        this.adapter = adapter;
    }
}
