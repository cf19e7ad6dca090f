/*
 * Holds one list row's display data: title, nickname, remark, avatar, status, an optional Contact
 * and an extra string. Fields start at fixed defaults until a setter changes them.
 */
package com.solmetro.classes;

public class ListItem {

	@SuppressWarnings("unused")
	private static final String TAG = ListItem.class.getSimpleName();
	@SuppressWarnings("unused")
	private String avatar;
	private String title;
	private String nickname;
	private String remark;
	/**
	 * Stays -1 until setPosition is called; nothing in this class reads it back.
	 */
	private int position = -1;
	private int status = 0;
	public boolean selected = false;
	private Contact contact;
	/**
	 * Starts as "" rather than null, so getExtra returns null only after setExtra(null).
	 */
	private String extra = "";
	private int sortOrder = 0;

	public String getTitle() {
		return title;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getStatus() {
		return status;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Contact getContact() {
		return contact;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getExtra() {
		return extra;
	}
}
