/*
 * Copies app.friendList, captured when the thread is built, into the local friend table with one
 * INSERT statement built as SELECT rows joined by UNION ALL, one row per contact. A null or empty
 * list writes nothing.
 */
package com.solmetro.taste;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendDb;

import java.util.List;

class FriendInsertThread extends Thread {
	
	@Override
	public void run() {
		FriendDb db = new FriendDb(app.getApplicationContext());
		SQLiteDatabase mydatabase = db.getWritableDatabase();
		String sql = "";
		if (friends != null && friends.size() > 0) {
			// Contact fields map to columns by position: userId to UserRel_Friend_ID, level to
			// UserRel_Group_ID, title to UserRel_Tel, url to UserRel_Friend_Name, date to
			// UserRel_CustomId and address to UserRel_img; FriendLoadThread reads them back with
			// the same pairing.
			sql += "insert into friend(UserRel_User_Id,UserRel_Friend_ID,UserRel_Group_ID,UserRel_Tel,UserRel_Friend_Name,UserRel_CustomId,UserRel_img) ";
			for (int i = 0; i < friends.size(); i++) {
				Contact c = (Contact) friends.get(i);
				// For two contacts this yields insert into friend(...) select a,b,... union all
				// select c,d,...
				if (i == 0) {
					sql += "select ";
				} else {
					sql += " union all select ";
				}
				// each value is written as a quoted SQL string literal
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(app.userId));
				sql += ",";
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(c.getUserId()));
				sql += ",";
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(c.getLevel()));
				sql += ",";
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(c.getTitle()));
				sql += ",";
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(c.getUrl()));
				sql += ",";
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(c.getDate()));
				sql += ",";
				sql += DatabaseUtils.sqlEscapeString(String.valueOf(c.getAddress()));
			}
			System.out.println("------------->" + sql);
			mydatabase.execSQL(sql);
		}
	}
	
	final GoodTasteApplication app;
	
	private List friends = null;
	public FriendInsertThread(GoodTasteApplication app) {
		this.app = app;
		friends = app.friendList;
	}
}
