/*
 * Confirm click for deleting one contact: dismisses the dialog, then starts DeleteFriendTask2 as
 * an AsyncTask whose only argument is that contact's user id.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

import com.solmetro.classes.Contact;

class DeleteContactListener implements View.OnClickListener{
	final FriendListActivity activity;
	private final AlertDialog dialog;
	private final Contact item;
	
	DeleteContactListener(FriendListActivity activity, AlertDialog dialog, Contact item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		new DeleteFriendTask2(activity).execute(new Integer[]{item.getUserId()});
		
	}
}
