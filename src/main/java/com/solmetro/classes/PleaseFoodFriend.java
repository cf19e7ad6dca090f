package com.solmetro.classes;

/**
 * A friend invited to an invitation (FriendPleaseFood_*). ApiClient.addPleaseFood sends the
 * friend id and the hide flag; the other states are set by the invite screens but not sent.
 */
public class PleaseFoodFriend {
	private int friendId;
	private boolean hide;
	private int status;
	private int readFlag;
	private int luck;
	private int applyStatus;
	private int cookStatus;
	private int giftId;
	private int acceptState;
	private int arriveState;
	private int readState;
	private int deleteState;
	private int type;

	public int getFriendId() {
		return friendId;
	}
	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}
	public boolean isHide() {
		return hide;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setReadFlag(int readFlag) {
		this.readFlag = readFlag;
	}
	public void setLuck(int luck) {
		this.luck = luck;
	}
	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}
	public void setCookStatus(int cookStatus) {
		this.cookStatus = cookStatus;
	}
	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}
	public void setAcceptState(int acceptState) {
		this.acceptState = acceptState;
	}
	public void setArriveState(int arriveState) {
		this.arriveState = arriveState;
	}
	public void setReadState(int readState) {
		this.readState = readState;
	}
	public void setDeleteState(int deleteState) {
		this.deleteState = deleteState;
	}
	public void setType(int type) {
		this.type = type;
	}
}
