/*
 * Checks the recharge dialog's user name and password, showing a toast prompt for the first one
 * that is empty. Otherwise it runs a LoginTask with both values and reports success to
 * RechargeLoginCallback.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.LoginTask;

class RechargeLoginClickListener implements View.OnClickListener {

	final RechargeActivity activity;
	
	RechargeLoginClickListener(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only exactly empty text stops here, and the password is checked only once a user name is
		// present.
		if (activity.rechargeDialog.getUserName().equals("")) {
			Toast.makeText(activity, "请填写账号", 1000).show();
		} else if (activity.rechargeDialog.getPassword().equals("")) {
			Toast.makeText(activity, "请填写密码", 1000).show();
		} else {
			LoginTask loginTask = new LoginTask(activity, activity.application);
			loginTask.setListener(new RechargeLoginCallback(this));
			loginTask.execute(activity.rechargeDialog.getUserName(),activity.rechargeDialog.getPassword());
		}
	}
	
}
