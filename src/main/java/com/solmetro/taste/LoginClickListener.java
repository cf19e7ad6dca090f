/*
 * Checks the login dialog's account and password fields and shows a toast for the first empty one.
 * Otherwise it starts LoginTask with a LoginSuccessCallback to handle success.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.LoginTask;

class LoginClickListener implements View.OnClickListener {

	final TakeAwayStoresListActivity activity;
	
	LoginClickListener(TakeAwayStoresListActivity activityValue) {
		activity = activityValue;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadingDialog.getUserName().equals("")) {
			Toast.makeText(activity, "请填写账号", 1000).show();
		} else if (activity.loadingDialog.getPassword().equals("")) {
			Toast.makeText(activity, "请填写密码", 1000).show();
		} else {
			LoginTask task = new LoginTask(activity, activity.app);
			task.setListener(new LoginSuccessCallback(this));
			// The credentials go in as a two-element array: the account name first, then the
			// password.
			task.execute(new String[] { activity.loadingDialog.getUserName(), activity.loadingDialog.getPassword() });
		}
		
	}
}
