/*
 * Handles broadcasts for the outgoing-call screen: a new-outgoing-call broadcast is only logged
 * with its dialed number. Any other action makes the receiver fetch the telephony service into the
 * activity's listenTelephony field. It then registers its own CallStateListener there with event
 * mask 32.
 */
package com.solmetro.kicall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallReceiver extends BroadcastReceiver {

	final OutgoingCallActivity activity;
	Context context = null;
	PhoneStateListener stateListener = new CallStateListener(this);

	CallReceiver(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Overwritten on every broadcast, so it always holds the context of the latest delivery.
		this.context = context;
		System.out.println("action" + intent.getAction());
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {

			Log.d("OutgoingCallActivity",
					"call OUT:"
							+ intent.getStringExtra("android.intent.extra.PHONE_NUMBER"));
		} else {
			activity.listenTelephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Runs on every non-outgoing broadcast, so the same listener instance is passed to
			// listen each time rather than a new one.
			activity.listenTelephony.listen(stateListener, 32);
		}
	}

}
