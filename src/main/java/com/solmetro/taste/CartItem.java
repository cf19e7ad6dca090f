/*
 * Holds data for one cart line: quantity, price, stock, sales, sort order and status, read and
 * written through accessors, plus a name and image URL that can be set.
 */
package com.solmetro.taste;

public class CartItem {
  private int quantity;
  private int price;
  private String name;
  private int stock;
  private int sales;
  /**
   * version starts at 1 and details at null, and no method in this class changes them.
   */
  private int version = 1;
  private ShopItem details = null;
  private String imageUrl;
  /**
   * sortOrder is only stored and returned. No ordering is applied here.
   */
  private int sortOrder;
  private int status;

  public int getStatus() {
    return this.status;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getQuantity() {
    return this.quantity;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public int getPrice() {
    return this.price;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public int getSortOrder() {
    return this.sortOrder;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public int getStock() {
    return this.stock;
  }

  public void setStock(int stock) {
    this.stock = stock;
  }

  public int getSales() {
    return this.sales;
  }

  public void setSales(int sales) {
    this.sales = sales;
  }
}
