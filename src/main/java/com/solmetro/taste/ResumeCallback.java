/*
 * Forwards an int callback to the activity: only the value 5 calls onResume(), and every other
 * value is ignored.
 */
package com.solmetro.taste;

import com.solmetro.classes.IntCallback;

class ResumeCallback implements IntCallback {
	final YouYouQuanActivity activity;

	ResumeCallback(YouYouQuanActivity activity){
		this.activity = activity;
	}

	@Override
	public void onValue(int directionCode) {
		if (directionCode == 5){
			activity.onResume();
		}
	}
	
}
