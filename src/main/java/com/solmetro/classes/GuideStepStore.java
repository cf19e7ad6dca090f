package com.solmetro.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which one-time guide overlays were already shown, one boolean per step key (for
 * example "start_pf", "myStartPF", "pfinfoCall") in the "guideStep" preferences.
 */
public class GuideStepStore {

	private static final String PREFS_NAME = "guideStep";

	public static boolean isGuideStepShown(Context context, String step) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getBoolean(step, false);
	}

	public static void saveGuideStep(Context context, String step) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(step, true).commit();
	}
}
