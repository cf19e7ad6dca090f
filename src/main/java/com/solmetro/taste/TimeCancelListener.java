/*
 * Negative-button handler for the time picker dialog. Its empty body leaves the shown time and the
 * appointment unchanged.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class TimeCancelListener implements android.content.DialogInterface.OnClickListener{
	
	final ShowTimePickerListener owner;
	
	TimeCancelListener(ShowTimePickerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
