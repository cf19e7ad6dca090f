/*
 * Opens version 28 of the GoodTasteDB.db SQLite database and keeps a recentcontacts table. Each
 * row holds a friend's name, custom id, image, phone, last content, date and time, sort key, user,
 * group and friend ids. The constructor opens a writable database and creates the table if it is
 * absent, so the table exists even when the file is already at this version. updateLastMessage
 * then rewrites the stored time and content for one user and friend.
 */
package com.solmetro.classes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecentContactsDbHelper extends SQLiteOpenHelper {
	private Context context;

	public RecentContactsDbHelper(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		// Opening the database first runs onCreate or onUpgrade when the file is new or at another
		// version.
		SQLiteDatabase database = getWritableDatabase();
		database
				.execSQL("create table if not Exists recentcontacts(_id integer primary key autoincrement, RecentContacts_Friend_Name text , RecentContacts_CustomId text,RecentContacts_img text,RecentContacts_Tel text,RecentContacts_Content text,RecentContacts_DateAndTime text,RecentContacts_Sort text,RecentContacts_User_ID integer,RecentContacts_Group_ID integer,RecentContacts_Friend_ID integer);");
		this.context = context;
	}

	public void updateLastMessage(ListItem item,  int userId, int userId2) {
		String str = "update recentcontacts set RecentContacts_DateAndTime=? , RecentContacts_Content=? where RecentContacts_User_ID=? and RecentContacts_Friend_ID=?";
		SQLiteDatabase database = getWritableDatabase();
		// The item's remark goes into the date-and-time column and its title into the content
		// column. If no row matches the user and friend ids, nothing changes and no row is
		// inserted.
		database.execSQL(str, new Object[] { item.getRemark(),
				item.getTitle(), userId, userId2 });
	}

	public void onCreate(SQLiteDatabase db) {
		db
				.execSQL("create table recentcontacts(_id integer primary key autoincrement, RecentContacts_Friend_Name text , RecentContacts_CustomId text,RecentContacts_img text,RecentContacts_Tel text,RecentContacts_Content text,RecentContacts_DateAndTime text,RecentContacts_Sort text,RecentContacts_User_ID integer,RecentContacts_Group_ID integer,RecentContacts_Friend_ID integer);");

	}

	public void onUpgrade(SQLiteDatabase db,
			int oldVersion, int newVersion) {
		// Any version change drops the table, so all stored recent contacts are lost before it is
		// recreated.
		db
				.execSQL("DROP TABLE IF EXISTS recentcontacts");
		onCreate(db);
	}
}
