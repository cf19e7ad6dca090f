package com.solmetro.classes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The city database "city.db" that SelectCityActivity opens on start and closes in onDestroy.
 * The activity reads its city list from the string resource list_city, not from this database,
 * so no table is created.
 */
public class CityDatabaseHelper extends SQLiteOpenHelper {

	public CityDatabaseHelper(Context context) {
		super(context, "city.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
