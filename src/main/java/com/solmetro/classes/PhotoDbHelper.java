package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Local copy of the user's album (the server's Picture_* records) in the UserPhotos table of
 * "GoodTasteDB.db" version 28, so UserPhotoActivity can show it without asking the server. Each
 * photo is a FeedItem with the fields the upload uses: title = Picture id, content = name,
 * date = picture address, time = date, count = owner user id, name = description, index = show
 * flag, imageUrl = nick, location = url, type = sex.
 */
public class PhotoDbHelper extends SQLiteOpenHelper {

	private static final String CREATE_TABLE = "create table if not Exists UserPhotos(_id integer primary key autoincrement, Picture_id text, Picture_name text, Picture_Content text, Picture_date text, Picture_Belone_User_id integer, Picture_description text, Picture_show integer, Picture_nick text, Picture_url text, Picture_Sex integer);";

	public PhotoDbHelper(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		// The file may already be at version 28 without this table, when another helper made it.
		getWritableDatabase().execSQL(CREATE_TABLE);
	}

	/**
	 * Adds the stored photos of the user to photos (in stored order) and returns how many.
	 */
	public int loadPhotos(int userId, List photos) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("UserPhotos", null, "Picture_Belone_User_id=?",
				new String[] { String.valueOf(userId) }, null, null, "_id");
		int count = 0;
		while (cursor.moveToNext()) {
			FeedItem item = new FeedItem();
			item.setTitle(cursor.getString(cursor.getColumnIndex("Picture_id")));
			item.setContent(cursor.getString(cursor.getColumnIndex("Picture_name")));
			item.setDate(cursor.getString(cursor.getColumnIndex("Picture_Content")));
			item.setTime(cursor.getString(cursor.getColumnIndex("Picture_date")));
			item.setCount(cursor.getInt(cursor.getColumnIndex("Picture_Belone_User_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("Picture_description")));
			item.setIndex(cursor.getInt(cursor.getColumnIndex("Picture_show")));
			item.setImageUrl(cursor.getString(cursor.getColumnIndex("Picture_nick")));
			item.setLocation(cursor.getString(cursor.getColumnIndex("Picture_url")));
			item.setType(cursor.getInt(cursor.getColumnIndex("Picture_Sex")));
			photos.add(item);
			count++;
		}
		cursor.close();
		return count;
	}

	/**
	 * Stores every FeedItem of the list (the owner is each item's count).
	 */
	public void savePhotos(List photos) {
		SQLiteDatabase db = getWritableDatabase();
		for (Object photo : photos) {
			FeedItem item = (FeedItem) photo;
			ContentValues values = new ContentValues();
			values.put("Picture_id", item.getTitle());
			values.put("Picture_name", item.getContent());
			values.put("Picture_Content", item.getDate());
			values.put("Picture_date", item.getTime());
			values.put("Picture_Belone_User_id", item.getCount());
			values.put("Picture_description", item.getName());
			values.put("Picture_show", item.getIndex());
			values.put("Picture_nick", item.getImageUrl());
			values.put("Picture_url", item.getLocation());
			values.put("Picture_Sex", item.getType());
			db.insert("UserPhotos", null, values);
		}
	}

	public void deleteUserPhotos(int userId) {
		getWritableDatabase().delete("UserPhotos", "Picture_Belone_User_id=?",
				new String[] { String.valueOf(userId) });
	}

	public void removeUserPhoto(int userId, String pictureId) {
		getWritableDatabase().delete("UserPhotos", "Picture_Belone_User_id=? and Picture_id=?",
				new String[] { String.valueOf(userId), pictureId });
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS UserPhotos");
		onCreate(db);
	}
}
