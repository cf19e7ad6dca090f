package com.solmetro.classes;

/**
 * Unread notice of the UnreadMessage table, for example a "crossAddFriend" push: type, the
 * message text, the asking friend, the receiving user, the group and the date, plus the table's
 * other columns (id, state, mask, time, timeout, url).
 */
public class CrossFriendRequest {
	public int id;
	public String type;
	public String message;
	public int friendId;
	public int userId;
	public int groupId;
	public String date;
	public String state;
	public int mask;
	public String time;
	public String timeout;
	public String url;
}
