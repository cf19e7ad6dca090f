/*
 * Negative-button listener for the profile prompt that LoginTask2 shows; it only dismisses the
 * dialog and leaves the pager where it is.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissDialogListener3 implements
		android.content.DialogInterface.OnClickListener {
	final LoginTask2 loginTask;
	
	DismissDialogListener3( LoginTask2 loginTask){
		this.loginTask = loginTask;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}
}
