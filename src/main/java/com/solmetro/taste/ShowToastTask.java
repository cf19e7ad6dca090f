/*
 * Shows a short toast, first cancelling any toast still held in ToastHelper.toast so that new
 * messages replace old ones instead of queueing behind them.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.widget.Toast;

class ShowToastTask implements Runnable {
	private final String message;
	private final Activity activity;

	ShowToastTask(Activity activity,String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		if (ToastHelper.toast != null) {
			ToastHelper.toast.cancel();
			ToastHelper.toast = null;
		}

		ToastHelper.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		ToastHelper.toast.show();
	}
}
