/*
 * Negative button of the time picker dialog. It does nothing, so the shown time and the draft stay
 * unchanged when the dialog closes.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class TimePickerCancelListener implements DialogInterface.OnClickListener {

	final FriendTimePickerClickListener picker;

	TimePickerCancelListener(FriendTimePickerClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
