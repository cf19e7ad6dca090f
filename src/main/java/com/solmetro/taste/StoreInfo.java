/*
 * Holds one store's descriptive, location, pricing and counter data as plain fields behind setters
 * and getters, with no other logic. It implements Serializable, and each field is a primitive or a
 * String, so an instance serializes without needing any other class.
 */
package com.solmetro.taste;

import java.io.Serializable;

public class StoreInfo implements Serializable {
	private String storeName;
	private int categoryId;
	/**
	 * Stays 0 until setType is called.
	 */
	private int type = 0;
	private String area;
	private String tags;
	private String cuisine;
	private int level;
	private String address;
	/**
	 * Neither coordinate is range-checked. An unset store keeps 0.0 for both, which this class
	 * does not tell apart from a set value.
	 */
	private double longitude;
	private double latitude;
	private String phone;
	private String openHours;
	private String notice;
	private int seatCount;
	private String description;
	/**
	 * avgPrice is a double and priceLevel an int. They are set separately, and neither is derived
	 * from the other.
	 */
	private double avgPrice;
	private String menuUrl;
	private int status;
	private String imageUrl;
	private int sales;
	private int visitCount;
	private int orderCount;
	private int priceLevel;
	private int score;
	private int reviewCount;
	/**
	 * favorite starts false and displayType starts at 3. Every other int field starts at 0, the
	 * doubles at 0.0 and the Strings at null.
	 */
	private boolean favorite = false;
	private int displayType = 3;
	private int styleId;

	public int getType() {
		return type;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setAvgPrice(double avgPrice) {
		this.avgPrice = avgPrice;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPriceLevel(int priceLevel) {
		this.priceLevel = priceLevel;
	}

	public void setOpenHours(String openHours) {
		this.openHours = openHours;
	}

	public String getOpenHours() {
		return openHours;
	}

	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}

	public void setCuisine(String cuisine) {
		this.cuisine = cuisine;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getScore() {
		return score;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public int getPriceLevel() {
		return priceLevel;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public int getSeatCount() {
		return seatCount;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getVisitCount() {
		return visitCount;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public String getDescription() {
		return description;
	}

	public String getArea() {
		return area;
	}

	public double getAvgPrice() {
		return avgPrice;
	}

	public String getTags() {
		return tags;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * The only boolean getter, so it uses the is prefix instead of get.
	 */
	public boolean isFavorite() {
		return favorite;
	}

	public String getNotice() {
		return notice;
	}

	public int getDisplayType() {
		return displayType;
	}

	// Stores_Sitecanuser: 1 when the store takes seat bookings
	public int getBookable() {
		// Returns the status field unchanged; there is no separate bookable field, so setStatus is
		// what changes this value.
		return status;
	}
}
