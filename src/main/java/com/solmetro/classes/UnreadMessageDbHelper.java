package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solmetro.taste.ChatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same file and version as UUMessageDbHelper. The constructor creates UnreadMessage if it
 * is missing, because the other helper's onCreate does not build it.
 */
public class UnreadMessageDbHelper extends SQLiteOpenHelper {

	public UnreadMessageDbHelper(Context context) {

		super(context, "GoodTasteDB.db", null, 28);
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("create table if not Exists UnreadMessage(_id integer primary key autoincrement, unread_id integer , unread_type text,unread_info text,unread_number integer,unread_mask integer,unread_state text,unread_toUserId integer,unread_fromUserId integer,unread_date text,unread_time text, unread_url text, unread_timeout text);");
	}

	/**
	 * Arguments bind by position: toUserId matches unread_id and fromUserId matches
	 * unread_toUserId. Only "myStartFriendPf" rows are counted.
	 */
	public int countFriendRequests(int toUserId, int fromUserId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db.query("UnreadMessage",
				new String[] { "unread_id", "unread_type" },
				"unread_id= ? and unread_type = ? and unread_toUserId = ? ",
				new String[] { toUserId + "", "myStartFriendPf",
						fromUserId + "" }, null, null, null);
		int count = cur.getCount();
		cur.close();
		db.close();
		return count;
	}

	/**
	 * toUserId is not used. Every bbsNewMessage row with mask 1 is set to 0, for all users.
	 */
	public void markBbsMessagesRead(int toUserId) {
		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL("update UnreadMessage set unread_mask = 0 where unread_mask = 1 and unread_type = 'bbsNewMessage'");
	}

	/**
	 * Returns true only when insert gives a row id above 0. insert gives -1 when it fails.
	 */
	public boolean insertUnreadMessage(CrossFriendRequest crossFriendRequest) {
		boolean bSuccess = false;
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("unread_id", crossFriendRequest.id);
		values.put("unread_state", crossFriendRequest.state);
		values.put("unread_date", crossFriendRequest.date);
		values.put("unread_fromUserId", crossFriendRequest.friendId);
		values.put("unread_info", crossFriendRequest.message);
		values.put("unread_mask", crossFriendRequest.mask);
		values.put("unread_number", crossFriendRequest.groupId);
		values.put("unread_time", crossFriendRequest.time);
		values.put("unread_timeout", crossFriendRequest.timeout);
		values.put("unread_toUserId", crossFriendRequest.userId);
		values.put("unread_type", crossFriendRequest.type);
		values.put("unread_url", crossFriendRequest.url);

		bSuccess = db.insert("UnreadMessage", null, values) > 0;

		// The database is closed after each call. The next getWritableDatabase or
		// getReadableDatabase call reopens it.
		db.close();
		return bSuccess;
	}

	public boolean hasUnreadMessage(String type, int toUserId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db.query("UnreadMessage",
				new String[] { "unread_type" },
				"unread_type = ? and unread_toUserId = ? ",
				new String[] { type, toUserId + "" }, null, null, null);
		int count = cur.getCount();
		cur.close();
		db.close();
		return count > 0;
	}

	/**
	 * fromId is matched against unread_id, the same column countFriendRequests compares with
	 * toUserId.
	 */
	public void deleteFriendRequest(int fromId, int toUserId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "delete from UnreadMessage where unread_type = 'myStartFriendPf' and unread_id = "
				+ fromId + " and unread_toUserId = " + toUserId;
		db.execSQL(sql);
		db.close();
	}

	public int countBbsUnread(int mask, int toUserId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db.query("UnreadMessage", new String[] { "unread_id",
				"unread_type" }, "unread_type = ? and unread_mask = ? and unread_toUserId = ? ",
				new String[] { "bbsNewMessage", mask + "", toUserId + "" }, null, null, null);
        
		int count = cur.getCount();
		cur.close();
		db.close();
		return count;
	}

	/**
	 * Newest first by unread_time, compared as text. Columns are reused: commentUserNick comes
	 * from unread_timeout, articleContent from unread_state, and articleId from unread_date.
	 */
	public List getBbsMessages(int mask, int toUserId) {

		List list = new ArrayList();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db
				.query("UnreadMessage",
						new String[] { "unread_id", "unread_type",
								"unread_info", "unread_number", "unread_mask",
								"unread_state", "unread_toUserId",
								"unread_fromUserId", "unread_date",
								"unread_time", "unread_url", "unread_timeout" },
						"unread_type = ? and unread_toUserId = ? and unread_mask = ? ",
						new String[] { "bbsNewMessage", toUserId + "",
								mask + "" }, null, null, "unread_time Desc");

		while (cur.moveToNext()) {
			ArticleComment comment = new ArticleComment();
			comment.commentContent = cur.getString(cur
					.getColumnIndex("unread_info"));
			comment.commentTime = cur.getString(cur
					.getColumnIndex("unread_time"));
			comment.commentUrl = cur.getString(cur.getColumnIndex("unread_url"));
			comment.commentUserId = cur.getInt(cur
					.getColumnIndex("unread_fromUserId"));
			comment.commentUserNick = cur.getString(cur
					.getColumnIndex("unread_timeout"));
			comment.articleContent = cur.getString(cur
					.getColumnIndex("unread_state"));
			comment.articleId = cur.getString(cur
					.getColumnIndex("unread_date"));
			ChatUtil.noop("ArticleCommentTime", comment.commentTime);
			list.add(comment);
		}
		return list;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table UnreadMessage(_id integer primary key autoincrement, unread_id integer , unread_type text,unread_info text,unread_number integer,unread_mask integer,unread_state text,unread_toUserId integer,unread_fromUserId integer,unread_date text,unread_time text, unread_url text, unread_timeout text);");
	}

	/**
	 * A version change drops this table's rows. UUMessage is left to its own helper.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS UnreadMessage");
		onCreate(db);
	}

}
