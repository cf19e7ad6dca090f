/*
 * After LoginTask succeeds, closes the login dialog, marks the app as logged in, saves the user
 * prefs, and then starts FetchStoreThread for the app's user id.
 */
package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

class LoginSuccessCallback implements LoginCallback {

	final LoginClickListener owner;
	
	LoginSuccessCallback(LoginClickListener ownerValue) {
		owner = ownerValue;
	}

	@Override
	public void onSuccess() {
		owner.activity.loadingDialog.dismiss();
		owner.activity.app.setLoggedIn(true);// 更新数据单例，登录
		owner.activity.app.saveUserPrefs();
		new FetchStoreThread(owner.activity, owner.activity.app.getUserId()).start();
	}
}
