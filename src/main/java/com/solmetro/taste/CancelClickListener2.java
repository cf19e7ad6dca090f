package com.solmetro.taste;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
	final WifiHandler handler;

	CancelClickListener2(WifiHandler handler) {
		this.handler = handler;
	}

	/**
	 * Closes the prompt and reports nothing.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
