/*
 * Handles registration messages on the UI thread. Code 5 sends the verification SMS, 6 reports a
 * slow network, and 8 completes registration. Other codes, including 7 from RegisterResultThread,
 * are ignored.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class OneKeyRegisterHandler extends Handler {

	final OneKeyRegisterActivity activity;

	OneKeyRegisterHandler(OneKeyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 5:
			activity.sendVerificationSms();
			break;
		case 6:
			ChatUtil.showSlowNetworkToast(activity);

			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			break;
		case 8:
			// Setting registering stops RegisterRetryThread's polling and retry loops.
			activity.registering = true;

			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}

			UserInfo userInfo = (UserInfo) msg.obj;
			activity.app.setUserInfo(userInfo);

			Intent intent = new Intent(activity, RegisterOKActivity.class);
			activity.startActivityForResult(intent, activity.maxSmsLength);
			break;
		default:
			break;

		}
	}
}
