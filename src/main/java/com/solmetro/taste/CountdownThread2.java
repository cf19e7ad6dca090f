/*
 * Counts down from 60 once per second on its own thread, posting what 2 with the seconds left in
 * arg1. At the end it clears busy and posts what 3 so the captcha button becomes usable again.
 */
package com.solmetro.taste;

import android.os.Message;

class CountdownThread2 extends Thread {

	private final EditPasswordActivity activity;

	CountdownThread2(EditPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	int seconds_left = 60;

	public void run() {
		try {
			// The loop stops early when busy is cleared elsewhere, as ChangePasswordTask does on
			// success; otherwise it runs 60 ticks of one second each.
			while (activity.busy && seconds_left > 0) {
				sleep(1000);
				seconds_left--;
				Message message = activity.handler.obtainMessage();
				message.what = 2;
				message.arg1 = seconds_left;
				message.sendToTarget();
			}

			activity.busy = false;
			Message message = activity.handler.obtainMessage();
			message.what = 3;
			message.sendToTarget();
		}
		catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
}
