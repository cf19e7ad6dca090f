package com.solmetro.taste;

import android.view.View;

/**
 * Back button of UserInfoUpdataActivity: closes the form without a result.
 */
class UserInfoBackListener implements View.OnClickListener {

	final UserInfoUpdataActivity activity;

	UserInfoBackListener(UserInfoUpdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
