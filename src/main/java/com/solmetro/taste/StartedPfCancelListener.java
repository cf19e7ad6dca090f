/*
 * Negative-button handler for the send-location confirmation; it only dismisses the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class StartedPfCancelListener implements DialogInterface.OnClickListener {
	final StartedPfMenuListener parent;

	StartedPfCancelListener(StartedPfMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
