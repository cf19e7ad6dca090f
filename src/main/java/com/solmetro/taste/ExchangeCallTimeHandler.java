/*
 * Turns exchange results posted to it into UI steps on the call-time exchange screen. Message 0 is
 * a failure: it closes the progress dialog, opens RechargeActivity when the status text is "余额不足",
 * and toasts the status. Message 1 is a success: it closes the dialog, marks the user logged in
 * and starts a friend sync whose ExchangeCallTimeCallback shows the final dialog.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmetro.classes.FriendSyncTask;

class ExchangeCallTimeHandler extends Handler {
	
	final ExchangeCallTimeActivity activity;
	
	ExchangeCallTimeHandler(final ExchangeCallTimeActivity activity) {
		super();
		this.activity = activity;
	}

	/*
	 * (非 Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 0) {
			// Both branches tolerate a dialog that was never created or is already closed.
			if (activity.progressDialog != null) {
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}

			String info = activity.app.getStatusInfo();
			if (info != null)
				if (info.equals("余额不足")) {
					final Intent itStore = new Intent(activity,
							RechargeActivity.class);
					activity.startActivity(itStore);
				}
			Toast.makeText(activity, "兑换不成功:" + activity.app.getStatusInfo(), 1000)
					.show();

		} else if (msg.what == 1) {
			if (activity.progressDialog != null) {
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
			activity.app.setLoggedIn(true);
            final FriendSyncTask task = new FriendSyncTask(activity, new ExchangeCallTimeCallback(this));
            task.execute();
		}
	}

}
