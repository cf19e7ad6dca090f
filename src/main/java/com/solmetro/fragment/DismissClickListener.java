/*
 * Dialog button handler that only dismisses the dialog; the held LoginTask is not used.
 */
package com.solmetro.fragment;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final LoginTask loginTask;

	DismissClickListener(LoginTask loginTask) {
		super();
		this.loginTask = loginTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
