package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Message;

/**
 * Loads the user's account info while showing a progress dialog.
 */
class LoadUserInfoThread extends Thread {

	/** The hosting activity. */
	final RechargeActivity activity;

	/** The user id being loaded. */
	int userId;

	/**
	 * Creates a loader bound to the given activity and user.
	 *
	 * @param activity the hosting activity
	 * @param integ the user identifier
	 */
	LoadUserInfoThread(RechargeActivity activity, int integ) {
		super();
		this.activity = activity;
		this.userId = integ;
		// The constructor runs on the caller's thread, so this dialog is shown before start() and
		// must be built on the UI thread.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("加载用户信息");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// Fetch the user account
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		UserInfo userInfo = client.getUserAccount(userId);
		activity.application.setUserInfo(userInfo);
		GerenzhongxinActivity.fillAppFromUser(activity.application, userInfo);
		Message message = activity.handler.obtainMessage();
		// Sent only after the info is stored and copied into the application, so the handler sees
		// both.
		message.what = 2;
		message.sendToTarget();
	}
}
