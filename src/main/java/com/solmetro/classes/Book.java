package com.solmetro.classes;

/**
 * Profile summary of a member (the UserInfo_summary_* and Userlike_* keys of GetUserInfo), kept
 * as UserInfo.getProfile() and sent back by ApiClient.updateUserInfoSummary. occupation, hobby,
 * signature and tel are read by the profile screens but are not among the summary keys, so
 * nothing fills them and they stay null.
 */
public class Book {
	private int id;
	private String nickName;
	private String birthday;
	private String email;
	private int city;
	private int province;
	private String positionC;
	private String positionP;
	private String level;
	private String store;
	private int likeLaId;
	private int likeXaId;
	private int likeSaId;
	private int likeTaId;
	private String likeFoodType;
	private String likeFood;
	private String likeFoodTypeIds;
	private int levelId;
	private String period;
	private int sex;
	private String occupation;
	private String hobby;
	private String signature;
	private String tel;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public int getCity() {
		return city;
	}
	public void setCity(int city) {
		this.city = city;
	}
	public int getProvince() {
		return province;
	}
	public void setProvince(int province) {
		this.province = province;
	}
	public String getPositionC() {
		return positionC;
	}
	public void setPositionC(String positionC) {
		this.positionC = positionC;
	}
	public String getPositionP() {
		return positionP;
	}
	public void setPositionP(String positionP) {
		this.positionP = positionP;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getStore() {
		return store;
	}
	public void setStore(String store) {
		this.store = store;
	}
	public void setLikeLaId(int likeLaId) {
		this.likeLaId = likeLaId;
	}
	public void setLikeXaId(int likeXaId) {
		this.likeXaId = likeXaId;
	}
	public void setLikeSaId(int likeSaId) {
		this.likeSaId = likeSaId;
	}
	public void setLikeTaId(int likeTaId) {
		this.likeTaId = likeTaId;
	}
	public String getLikeFoodType() {
		return likeFoodType;
	}
	public void setLikeFoodType(String likeFoodType) {
		this.likeFoodType = likeFoodType;
	}
	public void setLikeFood(String likeFood) {
		this.likeFood = likeFood;
	}
	public void setLikeFoodTypeIds(String likeFoodTypeIds) {
		this.likeFoodTypeIds = likeFoodTypeIds;
	}
	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getOccupation() {
		return occupation;
	}
	public String getHobby() {
		return hobby;
	}
	public String getSignature() {
		return signature;
	}
	public String getTel() {
		return tel;
	}

	public String getPeriod() {
		return period;
	}

	public int getLikeLaId() {
		return likeLaId;
	}

	public int getLikeXaId() {
		return likeXaId;
	}

	public int getLikeSaId() {
		return likeSaId;
	}

	public int getLikeTaId() {
		return likeTaId;
	}

	public String getLikeFood() {
		return likeFood;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
}
