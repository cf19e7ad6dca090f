/*
 * Dialog button handler that opens the profile-editing screen from the login task's fragment and
 * then dismisses the dialog.
 */
package com.solmetro.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.solmetro.taste.UserInfoUpdataActivity;

class EditProfileClickListener implements DialogInterface.OnClickListener {
	final LoginTask loginTask;

	EditProfileClickListener(LoginTask loginTask) {
		super();
		this.loginTask = loginTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		loginTask.fragment.app.setUserInfo(loginTask.fragment.app.getUserInfo());
		Intent intent = new Intent(loginTask.fragment.activity,
				UserInfoUpdataActivity.class);
		// Launched through the fragment, so the result for request code 104 is delivered to the
		// fragment's onActivityResult.
		loginTask.fragment.startActivityForResult(intent, 104);
		dialog.dismiss();
	}

}
