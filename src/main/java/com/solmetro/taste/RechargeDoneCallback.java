package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

/**
 * Dismisses the recharge dialog and reloads user information.
 */
class RechargeDoneCallback implements LoginCallback {

	/** The hosting activity. */
	final RechargeActivity activity;

	/**
	 * Creates a callback bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	RechargeDoneCallback(RechargeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onSuccess() {
		// The dialog is closed first because the loader thread's constructor shows its own
		// progress dialog.
		activity.rechargeDialog.dismiss();
		activity.application.setLoggedIn(true);
		activity.application.saveUserPrefs();
		// Runs after the login flag is set and the user is refreshed.
		new LoadUserInfoThread(activity, activity.application.getUserId()).start();
	}
}
