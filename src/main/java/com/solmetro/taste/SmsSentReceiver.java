/*
 * Receives the result of the SMS-sent broadcast. RESULT_OK starts an SmsWaitThread to poll for the
 * registration result, RESULT_CANCELED shows a failure toast, and any other code is ignored.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 发送短信广播回调
 */
class SmsSentReceiver extends BroadcastReceiver {
	final RegisterActivity activity;
	
	SmsSentReceiver(RegisterActivity activity){
		this.activity = activity;
	}
	
	public void onReceive(Context context, Intent intent) {

		switch (getResultCode()) {
		case Activity.RESULT_OK:
			new SmsWaitThread(activity).start();
			break;
		case Activity.RESULT_CANCELED:
			Toast.makeText(activity, "短信发送不成功", 1000).show();
			break;
		default:
			break;
		}
	}

}
