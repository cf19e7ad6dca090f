package com.solmetro.taste;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
	final WifiHandler handler;

	CancelClickListener2(WifiHandler paramWifiHandler) {
		this.handler = paramWifiHandler;
	}

	/**
	 * Closes the prompt and reports nothing.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
