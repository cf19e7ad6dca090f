/*
 * Confirm-button handler for the invitation dialog: it closes the dialog, then starts SubmitPfTask
 * for the owning activity's friendPfId.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class AcceptConfirmListener implements DialogInterface.OnClickListener {
	final PfInfoClickListener clickListener;

	AcceptConfirmListener(PfInfoClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new SubmitPfTask(clickListener.activity,clickListener.activity.friendPfId).execute(new Void[0]);
	}
}
