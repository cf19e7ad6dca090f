/*
 * Reads the password typed into the dialog. When it is non-empty, it starts a ReportWifiThread for
 * the chosen wifi and dismisses the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.widget.EditText;

import com.solmetro.classes.Location;
import com.solmetro.classes.ToastUtil;

/**
 * Click listener for the wifi password confirmation dialog.
 */
class PasswordDialogListener implements DialogInterface.OnClickListener {
	private final EditText passwordInput;
	private final Location wifi;
	final MyShareWifiActivity activity;

	PasswordDialogListener(MyShareWifiActivity activity, EditText passwordInput, Location wifi) {
		this.activity = activity;
		this.passwordInput = passwordInput;
		this.wifi = wifi;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String password = this.passwordInput.getText().toString();
		// An empty password only shows a toast and starts no thread. dismiss() is called only in
		// the other branch.
		if ("".equals(password)) {
			ToastUtil.showToast(this.activity, "还没有输入密码");
		} else {
			new ReportWifiThread(this.activity, this.wifi, password).start();
			dialog.dismiss();
		}
	}
}
