/*
 * Refills the caller's friends list in place from the local friend table rows owned by app.userId,
 * sorted by UserRel_Friend_Name. If the user id is -1 or the list is null, nothing happens. Rows
 * map back onto Contact with the same column pairing FriendInsertThread writes, and UserRel_Type
 * becomes the status.
 */
package com.solmetro.taste;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendDb;

import java.util.List;

class FriendLoadThread extends Thread {

	@Override
	public void run() {
    	if (app.getUserId() != -1 && friends != null) {
			FriendDb db = new FriendDb(app.getApplicationContext());
			SQLiteDatabase mydatabase = db.getReadableDatabase();
			// The list is emptied first, so after the loop it holds only rows from this read.
			friends.clear();
			Cursor cursor = mydatabase.query(
					"friend", // The database table
					new String[] { "UserRel_Friend_ID", "UserRel_Group_ID",
							"UserRel_Tel", "UserRel_Friend_Name",
							"UserRel_CustomId", "UserRel_Type", "UserRel_img" },
					"UserRel_User_Id=?", // The columns for the WHERE clause
					new String[] { app.userId + "" }, // The values for the WHERE
													// clause
					null, // don't group the rows
					null, // don't filter by row groups
					"UserRel_Friend_Name", // The sort order
					null);
			try {
			while (cursor.moveToNext()) {
				Contact contact = new Contact();
				contact.setUserId(cursor.getInt(cursor
						.getColumnIndex("UserRel_Friend_ID")));
				contact.setLevel(cursor.getInt(cursor
						.getColumnIndex("UserRel_Group_ID")));
				contact.setTitle(cursor.getString(cursor
						.getColumnIndex("UserRel_Tel")));
				contact.setUrl(cursor.getString(cursor
						.getColumnIndex("UserRel_Friend_Name")));
				contact.setDate(cursor.getString(cursor
						.getColumnIndex("UserRel_CustomId")));
				contact.setAddress(cursor.getString(cursor
						.getColumnIndex("UserRel_img")));
				contact.setStatus(cursor.getInt(cursor
						.getColumnIndex("UserRel_Type")));
				// Rows whose friend id is 1 or whose type is 1 stay out of the list.
				if (contact.getUserId() != 1 && contact.getStatus() != 1) {
					friends.add(contact);
				}
			}
			} finally {
				// The cursor is closed even if reading a column throws.
				cursor.close();
			}
			if (friends == null) {
			}
    	}
	}
	
	final GoodTasteApplication app;
	private List friends;

	public FriendLoadThread(GoodTasteApplication app, List friends) {
		this.app = app;
		this.friends = friends;
	}
}
