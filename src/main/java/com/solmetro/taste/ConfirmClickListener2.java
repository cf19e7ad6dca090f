package com.solmetro.taste;

import android.content.DialogInterface;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {
	final WifiHandler handler;
	private final WifiItem item;

	ConfirmClickListener2(WifiHandler paramWifiHandler, WifiItem item) {
		this.handler = paramWifiHandler;
		this.item = item;
	}
	
	/**
	 * Reports this item on a new thread, off the UI thread.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt){
		new WifiShareThread(handler.dialog,item).start();
	}
}
