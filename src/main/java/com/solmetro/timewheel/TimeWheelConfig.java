package com.solmetro.timewheel;

import android.app.Activity;

/**
 * Screen size of the activity that shows a time picker; the picker sizes its wheel text from the
 * height.
 */
public class TimeWheelConfig {

	private final Activity activity;

	public TimeWheelConfig(Activity activity) {
		this.activity = activity;
	}

	public int getScreenHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
