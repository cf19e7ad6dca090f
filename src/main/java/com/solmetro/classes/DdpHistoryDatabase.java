package com.solmetro.classes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the DDPInfoHistory table (the DuiDuiPeng matches seen before) in "GoodTasteDB.db" version
 * 28, shared with the other helpers. GoodTasteApplication.saveNearbyList writes it, DdpHistoryStore
 * reads it. One row per matched user (NearLyDDP_UserId); the position is kept as two texts.
 */
public class DdpHistoryDatabase extends SQLiteOpenHelper {

	static final String CREATE_TABLE = "create table if not Exists DDPInfoHistory(_id text, NearLyDDP_UserId integer, NearLyDDP_Nick text, NearLyDDP_Birthday text, NearLyDDP_Url text, NearLyDDP_Sex integer, NearLyDDP_Postion_X text, NearLyDDP_Postion_Y text, NearLyDDP_Date text, NearLyDDP_Time text, NearLyDDP_Target text, NearLyDDP_TextContent text, NearLyDDP_ImgContent text, NearLyDDP_VoicContent text, NearLyDDP_AgeArea text, NearLyDDP_MyAge integer, NearLyDDP_MySex integer);";

	public DdpHistoryDatabase(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		// The file may already be at version 28 without this table, when another helper made it.
		getWritableDatabase().execSQL(CREATE_TABLE);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS DDPInfoHistory");
		onCreate(db);
	}
}
