package com.solmetro.classes;

/**
 * A member's last reported position (the NearLyUsers_* keys): x and y are the coordinates,
 * recordId the record's ID. The list of people nearby shows it as the StoreInfo it is: id the
 * user id, rank the sex, name and address the date and time of the report, phone the nick, city
 * the picture, region the distance, tagOne the signature and tagTwo the birthday.
 */
public class NearbyUser extends StoreInfo {
	private double x;
	private double y;
	private String recordId;

	public int getUserId() {
		return getId();
	}
	public void setUserId(int userId) {
		setId(userId);
	}
	public double getX() {
		return x;
	}
	public void setX(double x) {
		this.x = x;
	}
	public double getY() {
		return y;
	}
	public void setY(double y) {
		this.y = y;
	}
	public String getDate() {
		return getName();
	}
	public void setDate(String date) {
		setName(date);
	}
	public String getTime() {
		return getAddress();
	}
	public void setTime(String time) {
		setAddress(time);
	}
	public String getNick() {
		return getPhone();
	}
	public void setNick(String nick) {
		setPhone(nick);
	}
	public String getImgUrl() {
		return getCity();
	}
	public void setImgUrl(String imgUrl) {
		setCity(imgUrl);
	}
	public String getDistance() {
		return getRegion();
	}
	public void setDistance(String distance) {
		setRegion(distance);
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public int getSex() {
		return getRank();
	}
	public void setSex(int sex) {
		setRank(sex);
	}
	public void setSign(String sign) {
		setTagOne(sign);
	}
	public void setBirthday(String birthday) {
		setTagTwo(birthday);
	}
}
