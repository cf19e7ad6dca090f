/*
 * Data holder whose fields are all assigned through setters. Getters exist only for id, owner and
 * name, so phone, address, count, ratingCount and status cannot be read back through this class.
 */
package com.solmetro.classes;

public class ShopInfo2 {

	private int id;
	private Tag owner;
	private String name;
	private String phone;

	private String address;
	private int count;

	private int ratingCount;

	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOwner(Tag owner) {
		this.owner = owner;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Tag getOwner() {
		return owner;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}
	
	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
