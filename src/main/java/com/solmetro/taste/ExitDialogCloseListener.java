/*
 * Dismisses the dialog before finishing the friend list activity, so the dialog does not outlive
 * its window.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogCloseListener implements View.OnClickListener{
	final FriendListActivity activity;
	private final AlertDialog dialog;
	
	ExitDialogCloseListener(FriendListActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		activity.finish();
	}
}
