/*
 * Positive-button handler for the send-location confirmation. It starts SendLocationTask2 for the
 * chosen meal through the menu listener's activity and does not check which button index arrived.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

import com.solmetro.classes.ViewState;

class StartedPfConfirmListener implements DialogInterface.OnClickListener {
	final StartedPfMenuListener parent;
	private final ViewState pfInfo;

	StartedPfConfirmListener(StartedPfMenuListener parent, ViewState pfInfo) {
		this.parent = parent;
		this.pfInfo = pfInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new SendLocationTask2(this.parent.activity, pfInfo)
				.execute();
	}

}
