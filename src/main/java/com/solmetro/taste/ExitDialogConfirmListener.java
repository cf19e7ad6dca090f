/*
 * Dismisses the dialog and then finishes the friend list activity, the same two steps as the close
 * listener.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogConfirmListener implements View.OnClickListener{
	final FriendListActivity activity;
	private final AlertDialog dialog;
	
	ExitDialogConfirmListener(FriendListActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		activity.finish();
	}		
}
