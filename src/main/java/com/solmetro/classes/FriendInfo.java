/*
 * Holds one friend's data as plain fields with getters and setters: ids, tel, nickname, friend
 * name, image url, custom id and type. No method checks or converts values, and string fields that
 * are never set stay null. The selected flag starts false.
 */
package com.solmetro.classes;

public class FriendInfo {
    private int userId;
    private String nickname;
    private int groupId;
    private String tel;
    private int type;
    private String imgUrl;
    private String customId;
    private String friendName;
    private boolean selected = false;
    /**
     * Has no setter, so getBackground returns "0" for every instance.
     */
    private String background = "0";
    
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getNickname() {
		return nickname;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getUserId() {
		return userId;
	}
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getTel() {
		return tel;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public String getCustomId() {
		return customId;
	}
	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}
	public int getGroupId() {
		return groupId;
	}
	public String getFriendName() {
		return friendName;
	}
	public int getType() {
		return type;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public boolean isSelected() {
		return selected;
	}
	public String getBackground() {
		return background;
	}
}
