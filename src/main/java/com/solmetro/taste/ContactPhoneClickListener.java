/*
 * Handles a pick in the phone-number dialog: passes phones[which] to the dialog's callback when
 * one is set, then dismisses FindFriendDialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ContactPhoneClickListener implements DialogInterface.OnClickListener {

	final ContactItemClickListener parent;
	private final String[] phones;
	
	ContactPhoneClickListener(ContactItemClickListener parent,String[] phones) {
		this.parent = parent;
		this.phones = phones;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.parent.dialog.callback!=null) {
			this.parent.dialog.callback.onResult(this.phones[which]);
		}
		// Dismisses on every pick, whether or not a callback is set.
		this.parent.dialog.dismiss();
	}
	
}
