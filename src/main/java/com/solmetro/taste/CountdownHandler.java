/*
 * Main-thread handler that drives EditPasswordActivity's captcha button through its resend cycle
 * according to the message code. Code 1 greys out and disables the button, marks the activity busy
 * and starts CountdownThread2. Code 2 shows the remaining seconds from arg1, code 3 restores the
 * clickable black button, and code 4 finishes the activity.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	private final EditPasswordActivity activity;

	CountdownHandler(EditPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.captchaButton.setText("重新获取()");
			activity.captchaButton.setClickable(false);
			activity.captchaButton.setTextColor(Color.rgb(153, 153, 153));
			// busy has to be true before the thread starts, because CountdownThread2 loops only
			// while busy holds.
			activity.busy = true;
			activity.submitThread = new CountdownThread2(activity);
			activity.submitThread.start();
			break;
		case 2:
			activity.captchaButton.setText("重新获取(" + msg.arg1
					+ ")");
			break;
		case 3:
			activity.captchaButton.setText("重新获取");
			activity.captchaButton.setClickable(true);
			activity.captchaButton.setTextColor(Color.rgb(0, 0, 0));
			break;
		case 4:
			org.obvelia.sipua.ui.x.a(activity.getApplicationContext()).a();
			activity.finish();

			break;
		}
	}
}
