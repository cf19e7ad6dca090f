package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;

/**
 * Stores a "crossAddFriend" push as an unread notice in the UnreadMessage table (made by
 * UnreadMessageDbHelper), where the unread badges are looked up: type in unread_type, the message
 * in unread_info, the friend in unread_fromUserId, the receiving user in unread_toUserId, the
 * group in unread_number and the push date in unread_date, marked unread (mask 1).
 */
public class CrossFriendRequestDao {

	private final UnreadMessageDbHelper helper;

	public CrossFriendRequestDao(Context context) {
		helper = new UnreadMessageDbHelper(context);
	}

	public void save(CrossFriendRequest request) {
		ContentValues values = new ContentValues();
		values.put("unread_type", request.type);
		values.put("unread_info", request.message);
		values.put("unread_fromUserId", request.friendId);
		values.put("unread_toUserId", request.userId);
		values.put("unread_number", request.groupId);
		values.put("unread_date", request.date);
		values.put("unread_mask", 1);
		helper.getWritableDatabase().insert("UnreadMessage", null, values);
	}
}
