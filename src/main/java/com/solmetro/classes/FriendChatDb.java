/*
 * Stores chat messages in a friendchat table and keeps two integer flags per message: isUnRead and
 * isCommsg. It opens the same GoodTasteDB.db file at the same version as FriendDb. The constructor
 * creates the table if it is missing, because onCreate only runs when the file itself is first
 * created. Read methods count matching rows. Updates put ints straight into the SQL and pass dates
 * as bound arguments.
 */
package com.solmetro.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FriendChatDb extends SQLiteOpenHelper {
	private Context context;

	public FriendChatDb(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		this.context = context;
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("create table if not Exists friendchat(_id integer primary key autoincrement, content text , dateandTime text,Content_Type text,FriendImage text,fromid integer,Friend_UserId integer,UserId integer,isFriend integer,isCommsg integer,isUnRead integer);");
	}

	/**
	 * Value that setCommsgIfUnset writes into isCommsg.
	 */
	public static int getCommType() {
		return 3;
	}

	/**
	 * Both the date and the content must match. Returns the number of rows deleted, or 0 if none
	 * matched.
	 */
	public int deleteMessage(String date, String content) {
		String table = "friendchat";
		String where = "dateandTime=? and content=?";
		String[] whereArgs = { date, content };
		SQLiteDatabase db = getWritableDatabase();
		int result = db.delete(table, where, whereArgs);
		return result;
	}

	/**
	 * Clears isUnRead on every unread message from sender id to user; rows already at 0 are left
	 * alone.
	 */
	public void markRead(int id, int user) {
		String sql = "update " + "friendchat" + " set " + "isUnRead" + " = 0"
				+ " where " + "fromid" + " = " + id + " and " + "isUnRead"
				+ " = 1" + " and " + "UserId" + " = " + user;
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(sql);
	}

	public void setCommsgByDate(int fromid, int commsg, String date) {
		String sql = "update " + "friendchat" + " set " + "isCommsg" + " = "
				+ commsg + " where " + "fromid" + " = " + fromid;
		sql += " and " + "dateandTime" + " = ?";
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(sql, new Object[] { date });
	}

	/**
	 * Unlike setCommsgByDate, only rows whose isCommsg is still 0 change, so a value set earlier
	 * is kept.
	 */
	public void setCommsgIfUnset(int fromid, String date) {
		String sql = "update " + "friendchat" + " set " + "isCommsg" + " = "+getCommType()+" where " + "fromid"
				+ " = " + fromid;
		sql += " and " + "dateandTime" + " = ?";
		sql += " and " + "isCommsg" + " = 0";
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(sql, new Object[] { date });
	}

	public boolean hasUnread(int userid) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("friendchat", new String[] { "content" },
				"isUnRead = ? and " + "UserId" + " = ?", new String[] { "1",
						userid + "" }, null, null, null);
		int result = cursor.getCount();
		cursor.close();
		// Closes the database after counting; the helper's next getReadableDatabase or
		// getWritableDatabase call opens it again.
		db.close();
		return result > 0;
	}

	public int countUnread(int fromid, int userid) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("friendchat", new String[] { "content" },
				"isUnRead=? and fromid=? and " + "UserId" + " = ?",
				new String[] { "1", fromid + "", userid + "" }, null, null,
				null);
		int result = cursor.getCount();
		cursor.close();
		db.close();
		return result;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table friendchat(_id integer primary key autoincrement, content text , dateandTime text,Content_Type text,FriendImage text,fromid integer,Friend_UserId integer,UserId integer,isFriend integer,isCommsg integer,isUnRead integer);");

	}

	/**
	 * Upgrading drops all stored chat and recreates an empty table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + "friendchat");
		onCreate(db);
	}

}
