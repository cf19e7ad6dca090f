/*
 * Background thread that requests an SMS for the user's phone number through ServiceClient and
 * stores the reply in the activity's lastInput.
 */
package com.solmetro.taste;

import android.os.Message;

class CaptchaThread2 extends Thread {

	private final EditPasswordActivity activity;

	CaptchaThread2(EditPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		ServiceClient Client = new ServiceClient();
		activity.lastInput = Client.actionSendSms(activity.app.getUserTel());

		// Only a non-empty reply posts what 1 to the activity's handler; an empty reply posts
		// nothing.
		if (!activity.lastInput.equals("")) {
			Message message = activity.handler.obtainMessage();
			message.what = 1;
			message.sendToTarget();
		}
	}
}
