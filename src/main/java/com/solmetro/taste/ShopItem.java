/*
 * Serializable data bean for one shop entry, with getters and setters for text details, numbers
 * and an image size. Only count has a starting value (0). AppActivityManager changes count as
 * items are added to or removed from its store: it sets 1 on first add, steps it up or down, and
 * sets 0 when the store is cleared.
 */
package com.solmetro.taste;

import java.io.Serializable;

public class ShopItem implements Serializable{
	/**
	 * Example: the first addItem sets 1 and a second add of the same id gives 2. removeItem steps
	 * it back down by one, or to 0 when its wrapper's status is 1, and clearItems or removeMarked
	 * reset it to 0.
	 */
	private int count=0;
	private int id;
	private int kind;
	private String notes;
	private String address;
	private int capacity;
	private int rating;
	private String description;
	private String picture;
	private int width;
	private int height;
	private String phone;
	private String name;
	private String email;	
	public void setName(String dinnerName) {
		this.name = dinnerName;
	}
	public String getName() {
		return name;
	}
	public void setPicture(String picPath) {
		this.picture = picPath;
	}
	public String getPicture() {
		return picture;
	}
	private int rank;
	private int discount;
	private int price;
	private int score;
	private int distance;
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	public int getDiscount() {
		return discount;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public String getAddress() {
		return address;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getNotes() {
		return notes;
	}
	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}
	public int getCapacity() {
		return capacity;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public int getPrice() {
		return price;
	}
	public void setRating(int rating) {
		this.rating = rating;
	}
	public int getRating() {
		return rating;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public int getScore() {
		return score;
	}
	public void setKind(int type) {
		this.kind = type;
	}
	public int getKind() {
		return kind;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getRank() {
		return rank;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getWidth() {
		return width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getHeight() {
		return height;
	}
	public void setCount(int rfid) {
		this.count = rfid;
	}
	public int getCount() {
		return count;
	}
}
