/*
 * Closes the result alert from AddFriendTask3 when its confirm button is pressed; nothing else
 * happens.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissDialogListener5 implements DialogInterface.OnClickListener
{
	final AddFriendTask3 task;
	
	DismissDialogListener5(AddFriendTask3 tk)
	{
		task=tk;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
