/*
 * Closes the result dialog shown by AddFriendTask2 when its confirm button is pressed; the task
 * reference it holds is not read in onClick.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissAlertListener implements
		android.content.DialogInterface.OnClickListener {

	final AddFriendTask2 task;
	
	DismissAlertListener(AddFriendTask2 task){
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
