/*
 * Dialog button handler that cancels its dialog, whatever button index it receives.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final StartPleaseFoodStrangerActivity activity;

	DialogCancelListener(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
