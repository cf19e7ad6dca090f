package com.solmetro.taste;

/**
 * Member account as returned by ServiceClient.getUserAccount and oneKeyRegister. The names follow
 * the model scheme of oneKeyRegister, not the server keys: UserInfo_Tel is kept as nickName,
 * UserInfo_Name as phone, UserInfo_Sex as age, UserInfo_Image_Url as signature, UserInfo_SYTime as
 * birthplace, IsCompleteZL as verified, UserInfo_Device_Token as gender and the summary as
 * profile. avatarUrl is not from the account reply; callers set it.
 */
public class UserInfo {
	private int userId;
	private String nickName;
	private String userName;
	private String phone;
	private int age;
	private int height;
	private int weight;
	private int education;
	private String email;
	private String address;
	private String occupation;
	private String hometown;
	private String province;
	private String signature;
	private int income;
	private String birthplace;
	private boolean verified;
	private String gender;
	private String photoUrl;
	private int studyLevel;
	private int rankLevel;
	private com.solmetro.classes.Book profile;
	private String avatarUrl;

	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public void setEducation(int education) {
		this.education = education;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setIncome(int income) {
		this.income = income;
	}
	public String getBirthplace() {
		return birthplace;
	}
	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}
	public boolean isVerified() {
		return verified;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	public void setStudyLevel(int studyLevel) {
		this.studyLevel = studyLevel;
	}
	public void setRankLevel(int rankLevel) {
		this.rankLevel = rankLevel;
	}
	public com.solmetro.classes.Book getProfile() {
		return profile;
	}
	public void setProfile(com.solmetro.classes.Book profile) {
		this.profile = profile;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getIncome() {
		return income;
	}
}
