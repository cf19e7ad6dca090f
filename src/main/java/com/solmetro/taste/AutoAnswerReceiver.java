/*
 * Decides what to do with each received broadcast using flags held on the application. When the
 * wait state is 1, it clears it and answers: directly through answerRingingCall on API levels
 * above 9, otherwise by storing the incoming number and starting AutoAnswerIntentService. In every
 * other case, it clears the PSTN selection once the phone is idle and, while idle, broadcasts the
 * outcall service action.
 */
package com.solmetro.taste;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class AutoAnswerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		int currentapiVersion = Build.VERSION.SDK_INT;
		Log.d("gogo", "go in AutoAnswerReceiver:onReceive");
		String call_state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		String phoneNum = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

		GoodTasteApplication app = (GoodTasteApplication) context.getApplicationContext();
		if (app.getWaitState() == 1) {
			Log.d("gogo", "go in AutoAnswerReceiver:onReceive get_waitState() == 1");
			// Cleared before answering, so a later broadcast takes the other branch instead of
			// answering again.
			app.setWaitState(0);

			if (currentapiVersion > 9) {
				app.answerRingingCall();
			} else {
				app.setIncomingNumber(phoneNum);
				Intent servic_intent = new Intent(context, AutoAnswerIntentService.class);
				context.startService(servic_intent);
			}
		} else {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (app.getSelectPstn() == 1) {
				if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
					app.setSelectPstn(0);
					Log.i("gogo", "CALL_STATE_IDLE : set_select_pstn:0");
				}
			}
			// 0 is CALL_STATE_IDLE, so this broadcast is sent only when no call is active or
			// ringing.
			if (tm.getCallState() == 0) {
				Log.d("gogo", "go in AutoAnswerReceiver:onReceive telephonymanager.getCallState() == 0");
				Intent outcallTradeIntentService = new Intent("com.solmetro.taste.outcall.service.broadcast");
				context.sendBroadcast(outcallTradeIntentService);
			}
		}
	}
}
