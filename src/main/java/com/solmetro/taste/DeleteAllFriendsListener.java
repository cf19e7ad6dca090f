/*
 * Dismisses its dialog, then runs SendMessageTask2 for the list activity on a new thread, so the
 * click handler returns at once.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class DeleteAllFriendsListener implements View.OnClickListener{
	final FriendListActivity activity;
	private final AlertDialog dialog;
	
	DeleteAllFriendsListener(FriendListActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		
		Thread t1 = new Thread(new SendMessageTask2(activity));
		t1.start();
	}		
}
