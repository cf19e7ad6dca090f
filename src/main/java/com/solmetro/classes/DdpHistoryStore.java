package com.solmetro.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the DuiDuiPeng history kept in DDPInfoHistory (see DdpHistoryDatabase).
 */
public class DdpHistoryStore {

	private final DdpHistoryDatabase database;

	public DdpHistoryStore(Context context) {
		database = new DdpHistoryDatabase(context);
	}

	/**
	 * Every stored match as a DdpRecord, newest date and time first.
	 */
	public List getAll() {
		List records = new ArrayList();
		SQLiteDatabase db = database.getReadableDatabase();
		Cursor cursor = db.query("DDPInfoHistory", null, null, null, null, null,
				"NearLyDDP_Date desc, NearLyDDP_Time desc");
		while (cursor.moveToNext()) {
			DdpRecord record = new DdpRecord();
			record.id = cursor.getString(cursor.getColumnIndex("_id"));
			record.userId = cursor.getInt(cursor.getColumnIndex("NearLyDDP_UserId"));
			record.nick = cursor.getString(cursor.getColumnIndex("NearLyDDP_Nick"));
			record.birthday = cursor.getString(cursor.getColumnIndex("NearLyDDP_Birthday"));
			record.url = cursor.getString(cursor.getColumnIndex("NearLyDDP_Url"));
			record.sex = cursor.getInt(cursor.getColumnIndex("NearLyDDP_Sex"));
			record.position = new double[] {
					parseDouble(cursor.getString(cursor.getColumnIndex("NearLyDDP_Postion_X"))),
					parseDouble(cursor.getString(cursor.getColumnIndex("NearLyDDP_Postion_Y"))) };
			record.date = cursor.getString(cursor.getColumnIndex("NearLyDDP_Date"));
			record.time = cursor.getString(cursor.getColumnIndex("NearLyDDP_Time"));
			record.target = cursor.getString(cursor.getColumnIndex("NearLyDDP_Target"));
			record.textContent = cursor.getString(cursor.getColumnIndex("NearLyDDP_TextContent"));
			record.imgContent = cursor.getString(cursor.getColumnIndex("NearLyDDP_ImgContent"));
			record.voiceContent = cursor.getString(cursor.getColumnIndex("NearLyDDP_VoicContent"));
			record.ageArea = cursor.getString(cursor.getColumnIndex("NearLyDDP_AgeArea"));
			record.myAge = cursor.getInt(cursor.getColumnIndex("NearLyDDP_MyAge"));
			record.mySex = cursor.getInt(cursor.getColumnIndex("NearLyDDP_MySex"));
			records.add(record);
		}
		cursor.close();
		return records;
	}

	public void remove(int userId) {
		SQLiteDatabase db = database.getWritableDatabase();
		db.delete("DDPInfoHistory", "NearLyDDP_UserId=?", new String[] { String.valueOf(userId) });
	}

	private static double parseDouble(String text) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
