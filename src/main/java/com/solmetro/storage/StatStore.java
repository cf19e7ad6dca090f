package com.solmetro.storage;

import android.content.Context;

/**
 * Keeps counters that were fetched or measured once (visitor numbers "visitnum-<id>", voice
 * lengths "voice-<name>") in the "statStore" preferences, so lists can show them without asking
 * again. A key that was never recorded reads as 0.
 */
public class StatStore {

	private static final String PREFS_NAME = "statStore";
	private static StatStore instance;

	public static synchronized StatStore getInstance() {
		if (instance == null) {
			instance = new StatStore();
		}
		return instance;
	}

	public void record(Context context, String key, int value) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt(key, value).commit();
	}

	public int getCount(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
