package com.solmetro.classes;

/**
 * One push message of a user (the UserPushMessage_* keys). The names do not follow the keys:
 * title is UserPushMessage_Type, name is UserPushMessage_CustomId, description is
 * UserPushMessage_Time, nick is UserPushMessage_TokenId, sex is UserPushMessage_PusherUserId and
 * age is UserPushMessage_Id. active marks the row as checked in the list.
 */
public class PhotoInfo {
	private int userId;
	private String title;
	private String name;
	private String content;
	private String date;
	private String description;
	private int show;
	private String nick;
	private int sex;
	private int age;
	private boolean active = false;

	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getShow() {
		return show;
	}
	public void setShow(int show) {
		this.show = show;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
}
