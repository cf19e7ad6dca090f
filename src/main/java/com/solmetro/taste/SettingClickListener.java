/*
 * Dispatches clicks on the system settings screen by view id: back closes the screen, the help and
 * password entries open their screens, the phone switch is sent to the server, and the
 * phone-select box is saved only on the device.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class SettingClickListener implements View.OnClickListener {

	final SystemSettingActivity activity;
	SettingClickListener(SystemSettingActivity stores) {
		super();
		activity=stores;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.ib_systemSetting_fanhui) {
			activity.finish();
		} else if (v.getId() == R.id.tv_appHelp) {
			Intent intent = new Intent(activity, AppHelpActivity.class);
			activity.startActivity(intent);
		} else if (v.getId() == R.id.tv_editPassword) {
			// A user id of -1 means nobody is logged in, so a toast is shown instead of opening
			// the password editor.
			if (activity.app.getUserId() == -1) {
				Toast.makeText(activity,"请先登录", 1000).show();
			} else {					
				Intent intent = new Intent(activity, EditPasswordActivity.class);
				activity.startActivity(intent);
			}
		} else if (v.getId() == R.id.tv_findPassword) {
			Intent intent = new Intent(activity, FindPassWordActivity.class);
			activity.startActivity(intent);
		} else if (v.getId() == R.id.cb_phoneSwitch) {
			// 提交选择模式: 1 on, 0 off, as the same switch on page 3 sends it
			if (activity.phoneSwitchBox.isChecked()) {
				// The thread shows a progress dialog as soon as it is constructed and reports back
				// to the activity's handler, which either saves the switch state or turns the
				// switch back.
				new SettingSubmitThread(activity, activity.app.getUserId(), 1).start();
			} else {
				new SettingSubmitThread(activity, activity.app.getUserId(), 0).start();
			}
		} else if (v.getId() == R.id.cb_phoneSelect) {

			// The phone-select choice is stored under openSelectCall followed by the user id, as 1
			// when checked and 0 when not; for user 42 the key is openSelectCall42.
			SharedPreferences mySharedPreferences = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putInt("openSelectCall"+activity.app.getUserId(), activity.phoneSelectBox.isChecked() ? 1 : 0);
			// commit writes to disk synchronously on the UI thread before onClick returns.
			editor.commit();
		}
	}
}
