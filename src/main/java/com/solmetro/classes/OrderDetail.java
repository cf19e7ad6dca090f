package com.solmetro.classes;

/**
 * One buy/exchange record (the BuyRecord_* keys). The names do not follow the keys: name is
 * BuyRecord_Flower, address is BuyRecord_Price, level is BuyRecord_Num, phone is BuyRecord_Date,
 * email is BuyRecord_Time, remark is BuyRecord_Total, count is BuyRecord_isshow, code is
 * BuyRecord_TJId, status is BuyRecord_ProxyId, date is BuyRecord_ProxyName and time is
 * BuyRecord_ProxyPass. category is the product, payment the buying member.
 */
public class OrderDetail {
	private int id;
	private String name;
	private String address;
	private int level;
	private String phone;
	private String email;
	private String remark;
	private int count;
	private String code;
	private int status;
	private String date;
	private String time;
	private Tag category;
	private com.solmetro.taste.UserInfo payment;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public Tag getCategory() {
		return category;
	}
	public void setCategory(Tag category) {
		this.category = category;
	}
	public com.solmetro.taste.UserInfo getPayment() {
		return payment;
	}
	public void setPayment(com.solmetro.taste.UserInfo payment) {
		this.payment = payment;
	}
}
