/*
 * Mutable profile holder: index, avatar, nickname, email, address, description, URL, note, remark,
 * kind, rank, name, level and a coordinate array. Each setter stores its argument as given and
 * each getter returns it, so strings stay null and ints stay 0 until set.
 */
package com.solmetro.classes;

public class UserInfo {
	private int index;
	private String avatar;
	private String nickname;
	private String email;
	private String address;
	private String description;
	private String url;
	private String note;
	private String remark;
	private int kind;
	private int rank;
	private String name;
	private int level;
	/**
	 * Read and written through getLocation and setLocation.
	 */
	private double[] geo;

	public int getIndex() {
		return this.index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	/**
	 * The array is stored by reference, so later writes to the caller's array change this object's
	 * location.
	 */
	public void setLocation(double[] value) {
		this.geo = value;
	}

	public String getName() {
		return this.name;
	}

	public void setAvatar(String value) {
		this.avatar = value;
	}

	public void setKind(int value) {
		this.kind = value;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public void setNickname(String value) {
		this.nickname = value;
	}

	public void setLevel(int value) {
		this.level = value;
	}

	public String getNickname() {
		return this.nickname;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public void setRank(int value) {
		this.rank = value;
	}

	public void setAddress(String value) {
		this.address = value;
	}

	/**
	 * Returns the same array instance, not a copy, so writes into it change the stored location.
	 */
	public double[] getLocation() {
		return this.geo;
	}

	public String getEmail() {
		return this.email;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getAddress() {
		return this.address;
	}

	public void setUrl(String value) {
		this.url = value;
	}

	public String getDescription() {
		return this.description;
	}

	public void setNote(String value) {
		this.note = value;
	}

	public String getUrl() {
		return this.url;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	public int getKind() {
		return this.kind;
	}

	public String getNote() {
		return this.note;
	}

	public int getLevel() {
		return this.level;
	}

	public String getRemark() {
		return this.remark;
	}

	public int getRank() {
		return this.rank;
	}
}
