/*
 * Checking the unlimited box clears the four meeting-type boxes; unchecking it changes nothing.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.View.OnClickListener;

class SeekFilterAllListener implements OnClickListener {

	final SeekFilterActivity activity;
	
	SeekFilterAllListener(SeekFilterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Reads the state after the click has already toggled the box.
		if (activity.unlimitedCheckBox.isChecked()) {
			activity.foodCheckBox.setChecked(false);
			activity.movieCheckBox.setChecked(false);
			activity.playCheckBox.setChecked(false);
			activity.ktvCheckBox.setChecked(false);
		}
	}

	
	
}
