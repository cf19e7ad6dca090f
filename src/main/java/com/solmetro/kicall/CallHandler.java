/*
 * Routes messages with what 0 to OutgoingCallActivity.placeCall, passing false when arg1 is 0 and
 * true when arg1 is 1; any other message, or any other arg1, is ignored.
 */
package com.solmetro.kicall;

import android.os.Handler;
import android.os.Message;

class CallHandler extends Handler {
	final OutgoingCallActivity activity;

	CallHandler(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (msg.arg1 == 0) {
				activity.placeCall(activity.app, activity, false);
			} else if (msg.arg1 == 1) {
				activity.placeCall(activity.app, activity, true);
			}
		}
	}

}
