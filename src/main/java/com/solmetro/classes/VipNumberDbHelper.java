/*
 * Keeps a local SQLite table of names and numbers, NumberISVip, in GoodTasteDB.db at schema
 * version 28. insertNumber adds a row, and existsByName and existsByNumber report whether any row
 * matches exactly.
 */
package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VipNumberDbHelper extends SQLiteOpenHelper {
	private Context context;
	public VipNumberDbHelper(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		// getWritableDatabase first runs onCreate or onUpgrade as needed; the create-if-not-exists
		// that follows also covers a file already at version 28 without this table.
		SQLiteDatabase	db = getWritableDatabase();
		db.execSQL("create table if not Exists NumberISVip(_id integer primary key autoincrement, NumberISVip_ID integer , NumberISVip_Number text,NumberISVip_Name text);");
		this.context = context;
	}
	public void insertNumber(String name,String number) {
		ContentValues values = new ContentValues();
		// NumberISVip_ID is always written as 0 while _id comes from autoincrement; with no unique
		// constraint, inserting the same number twice stores two rows.
		values.put("NumberISVip_ID", 0);
		values.put("NumberISVip_Number", number);
		values.put("NumberISVip_Name", name);
		SQLiteDatabase	db = this.getWritableDatabase();
		db.insert("NumberISVip", null, values);
         }
	public boolean existsByName(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("NumberISVip", new String[] {
				"NumberISVip_Number","NumberISVip_Name" }, "NumberISVip_Name = ? ",
				new String[] {name }, null, null, null);
		// Both exists methods close the cursor in either branch before returning.
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}

	}
	public boolean existsByNumber(String number) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("NumberISVip", new String[] {
				"NumberISVip_Number","NumberISVip_Name" }, "NumberISVip_Number = ? ",
				new String[] { number }, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}

	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table NumberISVip(_id integer primary key autoincrement, NumberISVip_ID integer , NumberISVip_Number text,NumberISVip_Name text);");	
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table, so its stored rows are lost.
		db.execSQL("DROP TABLE IF EXISTS NumberISVip");
		onCreate(db);
	}

}
