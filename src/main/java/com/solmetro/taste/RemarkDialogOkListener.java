/*
 * On OK, dismisses the remark dialog and starts a VerifyThread with the EditText and contact, so
 * that work runs off the UI thread.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.widget.EditText;

import com.solmetro.classes.Contact;

class RemarkDialogOkListener implements android.content.DialogInterface.OnClickListener {
	final PopupRemarkListener activity;
	private final EditText text;
	private final Contact item;
	
	RemarkDialogOkListener(PopupRemarkListener activity, EditText text, Contact item) {
		this.activity = activity;
		this.text = text;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		(new VerifyThread(this, text, item)).start();
	}
}
