/*
 * Submits a profile update on its own thread. The constructor shows a non-cancelable spinner, so
 * it is built on the UI thread. run sends the two DTOs through ApiClient and reports the outcome
 * to the activity's handler as what 1 for success or 2 for failure.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Message;

class UserInfoUpdateThread extends Thread {
	final UserInfoUpdataActivity activity;

	com.solmetro.classes.Book dto;
	com.solmetro.classes.MediaInfo dtoSent;

	public UserInfoUpdateThread(
			UserInfoUpdataActivity userInfoUpdataActivity,
			com.solmetro.classes.Book dto,
			com.solmetro.classes.MediaInfo dtoSent) {
		activity = userInfoUpdataActivity;
		this.dto = dto;
		this.dtoSent = dtoSent;
		userInfoUpdataActivity.progressDialog = new ProgressDialog(activity);
		userInfoUpdataActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		userInfoUpdataActivity.progressDialog.setCancelable(false);
		userInfoUpdataActivity.progressDialog.setMessage("请稍等");
		userInfoUpdataActivity.progressDialog.show();
	}

	@Override
	public void run() {

		ApiClient client = new ApiClient();
		// obtainMessage binds the message to this handler, so sendToTarget delivers it on the
		// handler's thread.
		Message message = activity.handler.obtainMessage();

		if (client.updateUserInfoSummary(dto, dtoSent)) {
			message.what = 1;
		} else {
			message.what = 2;
		}
		message.sendToTarget();
	}
}
