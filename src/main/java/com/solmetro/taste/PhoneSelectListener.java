/*
 * Returns the tapped phone number to the calling activity as the "phoneNumber" extra with
 * RESULT_OK, then finishes that activity.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class PhoneSelectListener implements DialogInterface.OnClickListener {
	private final String[] phoneNumbers;
	final AddFriendItemClickListener owner;
	
	PhoneSelectListener(final AddFriendItemClickListener owner, final String[] phoneNumbers) {
		super();
		this.owner = owner;
		this.phoneNumbers = phoneNumbers;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent data = new Intent();
		// which is the index of the tapped list item and must fall within phoneNumbers.
		data.putExtra("phoneNumber", phoneNumbers[which]);
		owner.activity.setResult(Activity.RESULT_OK, data);
		owner.activity.finish();
	}
}
