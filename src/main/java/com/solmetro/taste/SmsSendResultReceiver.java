/*
 * Reacts to the SMS send-result broadcast. A success code marks the activity as registering and
 * starts one registration attempt, while a canceled code shows a failure toast.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsSendResultReceiver extends BroadcastReceiver {

	final OneKeyRegisterActivity activity;

	SmsSendResultReceiver(OneKeyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This toast is shown for every result code, before the code is checked.
		Toast.makeText(activity, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			// Setting registering also ends RegisterRetryThread's loops.
			activity.registering = true;
			new RegisterResultThread(activity).start();
			break;
		case Activity.RESULT_CANCELED:
			Toast.makeText(activity, "短信发送不成功", 1000).show();
			break;
		default:
			break;
		}
	}
}
