package com.solmetro.taste;

import android.os.Message;

/**
 * Runs after the server accepted the new password: message 4 makes the screen's handler
 * re-register the net-phone account with the new password and close the screen.
 */
class PasswordSyncThread extends Thread {

	final ChangePasswordTask task;

	PasswordSyncThread(ChangePasswordTask task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		Message message = task.activity.handler.obtainMessage();
		message.what = 4;
		message.sendToTarget();
	}
}
