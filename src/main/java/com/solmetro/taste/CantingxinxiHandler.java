/*
 * Runs after UserInfoLoadThread posts what 1. It hides the progress dialog, then copies the loaded
 * user into the app and saves preferences, or shows a slow-network toast when no user info came
 * back.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class CantingxinxiHandler extends Handler {

	final CantingxinxiActivity activity;

	CantingxinxiHandler(CantingxinxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			// A null user info is the failure case; fillAppFromUser and saveUserPrefs are then
			// skipped.
			if(activity.app.getUserInfo()!=null)
			{
			GerenzhongxinActivity.fillAppFromUser(activity.app, activity.app.getUserInfo());
			activity.app.saveUserPrefs();
			}
			else
			{
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing())
					activity.progressDialog.dismiss();
				ChatUtil.showSlowNetworkToast(activity);
			}
		}
	}

}
