/*
 * Confirm button of the time picker dialog. It shows the wheel's time and splits it at the first
 * space into the draft's label and tag.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class TimePickerConfirmListener implements DialogInterface.OnClickListener {

	final FriendTimePickerClickListener picker;

	TimePickerConfirmListener(FriendTimePickerClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String time = picker.activity.timeWheel.getTime();
		picker.activity.timeText.setText(picker.activity.timeWheel
				.getTime());
		// The text must contain a space, because indexOf returns -1 otherwise and substring
		// throws. For "D T" the label becomes "D" and the tag " T", keeping its leading space.
		picker.activity.draft.setLabel(time.substring(0, time.indexOf(" ")));
		picker.activity.draft.setTag(time.substring(time.indexOf(" "), time.length()));
	}
	
}
