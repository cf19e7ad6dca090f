/*
 * Holds a shop's address, title, level, rank and coordinates. Values are stored and returned
 * exactly as given, with no range checks.
 */
package com.solmetro.taste;

public class ShopInfo {
  private String address;
  private String title;
  private int level;
  private int rank;
  /**
   * lat and lng are plain doubles. Nothing here keeps them within valid coordinate ranges.
   */
  private double lat;
  private double lng;

  public int getLevel() {
    return this.level;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return this.title;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddress() {
    return this.address;
  }

  public double getLat() {
    return this.lat;
  }

  public double getLng() {
    return this.lng;
  }
}
