package com.solmetro.taste;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Loads the signed-in user's account into the app fields that the personal centre shows
 * (phone, points, avatar, nickname of a completed profile), then LoginActivity returns RESULT_OK.
 */
class LoginUserInfoTask extends AsyncTask<Integer, Void, UserInfo> {
	final LoginActivity activity;

	LoginUserInfoTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected UserInfo doInBackground(Integer... params) {
		return new ServiceClient(ServerConfig.serviceUrl).getUserAccount(params[0]);
	}

	@Override
	protected void onPostExecute(UserInfo user) {
		if (user == null) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			activity.app.setUserInfo(user);
			GerenzhongxinActivity.fillAppFromUser(activity.app, user);
			if (user.isVerified()) {
				activity.app.setNickname(user.getProfile().getNickName());
			}
			activity.app.saveUserPrefs();
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
