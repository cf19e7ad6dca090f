/*
 * Login callback that reaches the activity through the CantingxinxiLoginListener it was built
 * with. It closes the dialog, marks the app logged in and saves preferences, then starts
 * UserInfoLoadThread for the current user id.
 */
package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

class LoginSuccessCallback2 implements LoginCallback {
		final CantingxinxiLoginListener loginListener;

		LoginSuccessCallback2(CantingxinxiLoginListener loginListener) {
			this.loginListener = loginListener;
		}

		@Override
		public void onSuccess() {
			loginListener.activity.dialog.dismiss();
			loginListener.activity.app.setLoggedIn(true);
			loginListener.activity.app.saveUserPrefs();
			UserInfoLoadThread thread = new UserInfoLoadThread(loginListener.activity,
					loginListener.activity.app.getUserId());
			thread.start();
		}
	}
