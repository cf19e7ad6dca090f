package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stores two kinds of message rows in the single SQLite table UUMessage, told apart by
 * UUMessage_MessageType: 0 marks push messages mapped to PhotoInfo and 1 marks UnSure messages
 * mapped to ImageMeta. Each insert writes every column and fills the other kind's columns with
 * empty strings or fixed numbers. Each getter queries one type and copies columns back into the
 * matching bean. The constructor opens a writable database at once and creates the table if it is
 * absent; a version bump drops and recreates the table, so all rows are lost.
 */
public class UUMessageDbHelper extends SQLiteOpenHelper {

	/**
	 * The pattern has exactly one space between date and time, which insertUnSureMessage splits
	 * on: index 0 holds the yyyy-MM-dd part and index 1 the HH:mm:ss part.
	 */
	public static DateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public UUMessageDbHelper(Context context) {
		// Raising the version number 28 makes the next open run onUpgrade, which deletes every
		// stored message.
		super(context, "GoodTasteDB.db", null, 28);
		// Opening here runs onCreate or onUpgrade if needed, so constructing the helper already
		// does disk work.
		SQLiteDatabase db = this.getWritableDatabase();
		// If not exists keeps this a no-op when onCreate has already made the table; the column
		// list must stay identical to the one in onCreate.
		db.execSQL("create table if not Exists UUMessage(_id integer primary key autoincrement, UUMessage_ID integer,UUMessage_ToUserID integer,UUMessage_FromUserID integer,UUMessage_MessageType integer,UUMessage_PushType text,UUMessage_PushContent text,UUMessage_Date text,UUMessage_Time text,UUMessage_PushIsShow integer, UUMessage_UnSureBZ text, UUMessage_UnSureIsRead integer,UUMessage_UnSureUrl text,UUMessage_UnSureTel text, UUMessage_UnSureSex integer, UUMessage_UnSureNick text);");
	}

	public List getUnSureMessages() {

		SQLiteDatabase db = this.getReadableDatabase();
		// Only type-1 rows are returned. Columns are found by name, so their order in the
		// projection does not matter, but each one read below must be listed. There is no ORDER
		// BY.
		Cursor cur = db
				.query("UUMessage",
						new String[] { "_id",
								"UUMessage_ID",
								"UUMessage_ToUserID",
								"UUMessage_FromUserID", "UUMessage_MessageType",
								"UUMessage_Date", "UUMessage_Time",
								"UUMessage_UnSureBZ", "UUMessage_UnSureIsRead",
								"UUMessage_UnSureUrl", "UUMessage_UnSureTel",
								"UUMessage_UnSureSex", "UUMessage_UnSureNick" },
						"UUMessage_MessageType=?", new String[] { "1" }, null,
						null, null);
		List list = new ArrayList();

		while (cur.moveToNext()) {
			ImageMeta infoMeta = new ImageMeta();
			// This mapping must mirror insertUnSureMessage: label with Nick, count with Sex,
			// thumbnail with Tel, caption with Url, path with BZ, height with ToUserID, flags with
			// IsRead, position with ID and width with FromUserID.
			infoMeta.setLabel(cur.getString(cur
					.getColumnIndex("UUMessage_UnSureNick")));
			infoMeta.setCount(cur.getInt(cur
					.getColumnIndex("UUMessage_UnSureSex")));
			infoMeta.setThumbnail(cur.getString(cur
					.getColumnIndex("UUMessage_UnSureTel")));
			infoMeta.setCaption(cur.getString(cur
					.getColumnIndex("UUMessage_UnSureUrl")));
			infoMeta.setPath(cur.getString(cur
					.getColumnIndex("UUMessage_UnSureBZ")));
			infoMeta.setHeight(cur.getInt(cur
					.getColumnIndex("UUMessage_ToUserID")));
			infoMeta.setFlags(cur.getInt(cur
					.getColumnIndex("UUMessage_UnSureIsRead")));
			infoMeta.setPosition(cur.getInt(cur
					.getColumnIndex("UUMessage_ID")));
			infoMeta.setWidth(cur.getInt(cur
					.getColumnIndex("UUMessage_FromUserID")));

			list.add(infoMeta);
		}

		// Closed only after every row is copied into the list.
		cur.close();
		return list;
	}

	public void insertPushMessage(PhotoInfo photoInfo) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		// Push mapping, read back the same way by getPushMessages: age to ID, userId to ToUserID,
		// sex to FromUserID, title to PushType, date to Date, description to Time, content to
		// PushContent, show to PushIsShow.
		values.put("UUMessage_ID", photoInfo.getAge());
		values.put("UUMessage_ToUserID", photoInfo.getUserId());
		values.put("UUMessage_FromUserID", photoInfo.getSex());
		// Type 0 marks a push row; the UnSure columns below get fixed filler values.
		values.put("UUMessage_MessageType", 0);
		values.put("UUMessage_PushType", photoInfo.getTitle());
		values.put("UUMessage_Date", photoInfo.getDate());
		values.put("UUMessage_Time", photoInfo.getDescription());
		values.put("UUMessage_PushContent", photoInfo.getContent());
		values.put("UUMessage_PushIsShow", photoInfo.getShow());
		values.put("UUMessage_UnSureBZ", "");
		values.put("UUMessage_UnSureIsRead", 1);
		values.put("UUMessage_UnSureUrl", "");
		values.put("UUMessage_UnSureTel", "");
		values.put("UUMessage_UnSureSex", 0);
		values.put("UUMessage_UnSureNick", "");

		db.insert("UUMessage", null, values);
	}

	public void insertUnSureMessage(ImageMeta infoMeta) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The timestamp is taken from the device clock when the row is inserted, not from the
		// message itself.
		Date date = new Date(System.currentTimeMillis());
		String nowDate = dateFormat.format(date);

		values.put("UUMessage_ID", infoMeta.getPosition());
		values.put("UUMessage_ToUserID", infoMeta.getHeight());
		values.put("UUMessage_FromUserID", infoMeta.getWidth());
		values.put("UUMessage_MessageType", 1);
		values.put("UUMessage_PushType", "");
		// The formatted string is split on its single space, so the date part goes to
		// UUMessage_Date and the time part to UUMessage_Time.
		values.put("UUMessage_Date", nowDate.split(" ")[0]);
		values.put("UUMessage_Time", nowDate.split(" ")[1]);
		values.put("UUMessage_PushContent", "");
		// UnSure rows store the fixed value 1 in the push show column.
		values.put("UUMessage_PushIsShow", 1);
		values.put("UUMessage_UnSureBZ", infoMeta.getPath());
		values.put("UUMessage_UnSureIsRead", infoMeta.getFlags());
		values.put("UUMessage_UnSureUrl", infoMeta.getCaption());
		values.put("UUMessage_UnSureTel", infoMeta.getThumbnail());
		values.put("UUMessage_UnSureSex", infoMeta.getCount());
		values.put("UUMessage_UnSureNick", infoMeta.getLabel());

		db.insert("UUMessage", null, values);
	}

	public void deletePushMessages() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every push row at once and leaves type-1 rows untouched.
		String sql = "delete from UUMessage " + "where UUMessage_MessageType = "
				+ "0";
		db.execSQL(sql);
	}

	public void deleteUnSureMessage(ImageMeta infoMeta) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes the type-1 rows whose UUMessage_ID equals getPosition; every such row goes if
		// several share that ID.
		String sql = "delete from UUMessage "
				+ "where UUMessage_MessageType = 1" + " and UUMessage_ID = "
				+ infoMeta.getPosition();
		db.execSQL(sql);
	}

	public List getPushMessages() {

		SQLiteDatabase db = this.getReadableDatabase();
		// Only type-0 rows are returned, and only the push columns are projected.
		Cursor cur = db
				.query("UUMessage",
						new String[] { "_id",
								"UUMessage_ID",
								"UUMessage_ToUserID",
								"UUMessage_FromUserID", "UUMessage_MessageType",
								"UUMessage_PushType", "UUMessage_Date",
								"UUMessage_Time", "UUMessage_PushContent",
								"UUMessage_PushIsShow" }, "UUMessage_MessageType=?",
						new String[] { "0" }, null, null, null);
		List list = new ArrayList();

		while (cur.moveToNext()) {
			PhotoInfo photoInfo = new PhotoInfo();
			photoInfo.setContent(cur.getString(cur
					.getColumnIndex("UUMessage_PushContent")));
			// No column stores a name, so it is reset to empty on every loaded item.
			photoInfo.setName("");
			photoInfo.setDate(cur.getString(cur
					.getColumnIndex("UUMessage_Date")));
			photoInfo.setAge(cur.getInt(cur.getColumnIndex("UUMessage_ID")));
			photoInfo.setShow(cur.getInt(cur
					.getColumnIndex("UUMessage_PushIsShow")));
			photoInfo.setSex(cur.getInt(cur
					.getColumnIndex("UUMessage_FromUserID")));
			photoInfo.setDescription(cur.getString(cur
					.getColumnIndex("UUMessage_Time")));
			photoInfo.setTitle(cur.getString(cur
					.getColumnIndex("UUMessage_PushType")));
			photoInfo.setUserId(cur.getInt(cur
					.getColumnIndex("UUMessage_ToUserID")));

			list.add(photoInfo);
		}

		cur.close();
		return list;
	}

	public void deleteUnSureMessages() {

		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every UnSure row at once, regardless of its ID.
		String sql = "delete from UUMessage " + "where UUMessage_MessageType = "
				+ "1";
		db.execSQL(sql);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created; keep this schema in step with the one
		// in the constructor.
		db.execSQL("create table UUMessage(_id integer primary key autoincrement, UUMessage_ID integer,UUMessage_ToUserID integer,UUMessage_FromUserID integer,UUMessage_MessageType integer,UUMessage_PushType text,UUMessage_PushContent text,UUMessage_Date text,UUMessage_Time text,UUMessage_PushIsShow integer, UUMessage_UnSureBZ text, UUMessage_UnSureIsRead integer,UUMessage_UnSureUrl text,UUMessage_UnSureTel text, UUMessage_UnSureSex integer, UUMessage_UnSureNick text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drops all stored messages before recreating the empty table.
		db.execSQL("DROP TABLE IF EXISTS UUMessage");
		onCreate(db);
	}
}
