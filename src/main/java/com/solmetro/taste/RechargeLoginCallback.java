/*
 * After a successful login from the recharge dialog, closes the dialog, marks the app logged in
 * and saves preferences. It then starts LoadUserInfoThread for the user id now held by the app.
 */
package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

class RechargeLoginCallback implements LoginCallback {

	final RechargeLoginClickListener login;
	
	RechargeLoginCallback(RechargeLoginClickListener login) {
		this.login = login;
	}
	
	@Override
	public void onSuccess() {
		login.activity.rechargeDialog.dismiss();
		login.activity.application.setLoggedIn(true);
		login.activity.application.saveUserPrefs();
		new LoadUserInfoThread(login.activity, login.activity.application.getUserId()).start();
	}
	
}
