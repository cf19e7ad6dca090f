/*
 * Handles EditPasswordActivity's captcha, confirm and back views. Captcha starts CaptchaThread2;
 * confirm checks that the confirmation equals the new password before calling changePassword with
 * the new and old fields in that order; back finishes the activity.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.Toast;

class PasswordClickListener implements View.OnClickListener {

	private final EditPasswordActivity activity;

	PasswordClickListener(EditPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_editpasswordgetcaptcha:
			activity.captchaThread = new CaptchaThread2(activity);
			activity.captchaThread.start();
			break;
		case R.id.tv_editpasswordok:
			// A mismatch only shows a toast, and nothing is sent.
			if (!activity.confirmPwdEdit.getText().toString().equals(activity.newPwdEdit.getText().toString()))
				Toast.makeText(activity, "\t两次输入的密码不正确", 1000).show();
			else
				activity.changePassword(activity.app, activity,activity.newPwdEdit.getText().toString(), activity.oldPwdEdit.getText().toString());
			break;
		case R.id.tv_editpass_back:
			activity.finish();
			break;
		}
	}
}
