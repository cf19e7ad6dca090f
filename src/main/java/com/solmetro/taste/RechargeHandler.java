/*
 * Handles RechargeActivity's background results by message code. Codes 0 and 1 both call d and e
 * on refreshListView; code 0 then shows a network error toast, and code 1 sets a new
 * RechargeProductAdapter over activity.items.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class RechargeHandler extends Handler {

	final RechargeActivity activity;
	
	RechargeHandler(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.refreshListView.d();
			activity.refreshListView.e();
			ChatUtil.showNetworkErrorToast(activity);
			break;
		case 1:
			activity.refreshListView.d();
			activity.refreshListView.e();
			activity.rechargeListAdapter = new RechargeProductAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.rechargeListAdapter);
			break;
		// Closes the progress dialog if it is showing. It then copies the loaded user info into
		// the app and saves the preferences, or shows a slow network toast when no user info is
		// present.
		case 2:

			if (activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			if (activity.application.getUserInfo() != null) {
				GerenzhongxinActivity.fillAppFromUser(activity.application, activity.application.getUserInfo());
				activity.application.saveUserPrefs();
			} else {
				ChatUtil.showSlowNetworkToast(activity);
			}
			break;
		}
	}
	
}
