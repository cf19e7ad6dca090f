/*
 * Mutable bean for one record, holding integer ids, counts and flags plus date, time, text,
 * position and contact strings, each reached only through its own getter or setter. The accessors
 * hold no logic or validation, so any value set comes back unchanged, including null strings and
 * negative counts.
 */
package com.solmetro.classes;

public class PleaseFoodItem {
	private int id;
	private int userId;
	/**
	 * Date and time values stay as the caller's strings, and nothing here parses or checks their
	 * format.
	 */
	private String date;
	private String time;
	private int pepoleNum;
	private String actionDate;
	private String actionTime;
	private String bz;
	private String stores;
	private int pepoleNumHope;  //你期望的用餐人数
	/**
	 * Positions are Strings rather than numbers, so callers must convert them before doing
	 * arithmetic.
	 */
	private String userPosX;
	private String userPosY;
	private String title;
	
	private int area;
	private String nick;
	private int sex;
	/**
	 * The explicit 0 matches Java's default for the other int fields, while the String fields
	 * start as null until set.
	 */
	private int isPartner = 0;
	private int distance; //距离
	private String meetingType;
	private String birth;
	
	private String tel; //电话
	private String img;
	private String avatar;
	private int isHideFriend;
	private String meetingNote;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getDate() {
		return date;
	}
	public void setPepoleNum(int pepoleNum) {
		this.pepoleNum = pepoleNum;
	}
	public void setActionDate(String actionDate) {
		this.actionDate = actionDate;
	}
	public String getTime() {
		return time;
	}
	public void setActionTime(String actionTime) {
		this.actionTime = actionTime;
	}
	/**
	 * No relation to pepoleNum is enforced, so either value can be set larger than the other.
	 */
	public void setPepoleNumHope(int pepoleNumHope) {
		this.pepoleNumHope = pepoleNumHope;
	}
	public int getPepoleNum() {
		return pepoleNum;
	}
	public void setBz(String bz) {
		this.bz = bz;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public String getActionDate() {
		return actionDate;
	}
	public void setStores(String stores) {
		this.stores = stores;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getActionTime() {
		return actionTime;
	}
	public void setUserPosX(String userPosX) {
		this.userPosX = userPosX;
	}
	/**
	 * isPartner is a plain int, not a boolean, so values other than 0 or 1 are stored as given.
	 */
	public void setIsPartner(int isPartner) {
		this.isPartner = isPartner;
	}
	public String getBz() {
		return bz;
	}
	public void setUserPosY(String userPosY) {
		this.userPosY = userPosY;
	}
	public void setDistance(int distance){
		this.distance = distance;
	}
	public String getStores() {
		return stores;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setIsHideFriend(int isHideFriend) {
		this.isHideFriend = isHideFriend;
	}
	public int getPepoleNumHope() {
		return pepoleNumHope;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getUserPosX() {
		return userPosX;
	}
	public void setMeetingType(String meetingType) {
		this.meetingType = meetingType;
	}
	public String getUserPosY() {
		return userPosY;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public String getTitle() {
		return title;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public int getArea() {
		return area;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getNick() {
		return nick;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public int getSex() {
		return sex;
	}
	public void setMeetingNote(String meetingNote) {
		this.meetingNote = meetingNote;
	}
	public int getIsPartner() {
		return isPartner;
	}
	public int getDistance(){
		return distance;
	}
	public String getMeetingType() {
		return meetingType;
	}
	public String getBirth() {
		return birth;
	}
	public String getTel() {
		return tel;
	}
	public int getIsHideFriend() {
		return isHideFriend;
	}
	/**
	 * Returns null until setMeetingNote has been called, as every String getter here does for its
	 * field.
	 */
	public String getMeetingNote() {
		return meetingNote;
	}
}
