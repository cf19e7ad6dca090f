package com.solmetro.taste;

import android.content.DialogInterface;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {
	final WifiHandler handler;
	private final WifiItem item;

	ConfirmClickListener2(WifiHandler handler, WifiItem item) {
		this.handler = handler;
		this.item = item;
	}
	
	/**
	 * Reports this item on a new thread, off the UI thread.
	 */
	public void onClick(DialogInterface dialog, int which){
		new WifiShareThread(handler.dialog,item).start();
	}
}
