/*
 * Waits until the app holds user info, then posts message 1 to the activity's handler. The
 * constructor runs on the caller's thread: it starts a UserInfoLoadTask when no info is cached, or
 * shows a wait dialog if info exists but dataReady is still false.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Message;

class WaitForUserInfoThread extends Thread {

	final GerenzhongxinActivity activity;

	WaitForUserInfoThread(GerenzhongxinActivity activity) {
		super();
		this.activity = activity;
		if (activity.app.getUserInfo() == null) {
			new UserInfoLoadTask(activity)
					.execute(new Integer[] { Integer.valueOf(activity.app.getUserId()) });
		} else {
			if (!activity.dataReady) {
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setMessage("请稍等");
				activity.progressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				activity.progressDialog.setCanceledOnTouchOutside(false);
				activity.progressDialog.show();
			}
		}
	}

	@Override
	public void run() {
		// The thread polls every half second, and nothing is sent until getUserInfo returns a
		// value that is not null.
		while (activity.app.getUserInfo() == null) {
			try {
				sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Message message = activity.handler.obtainMessage();
		message.what = 1;
		message.sendToTarget();
	}

}
