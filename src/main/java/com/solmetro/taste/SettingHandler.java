/*
 * Handles the result that SettingSubmitThread posts for the settings screen. It first closes the
 * progress dialog; then message 2 saves the phone switch state for the current user, and message 3
 * shows a failure toast and turns the switch back.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SettingHandler extends Handler {
final SystemSettingActivity activity;
	SettingHandler(SystemSettingActivity stores) {
		super();
		activity=stores;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 2:
			SharedPreferences mySharedPreferences = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			// The key ends with the user id, so each user keeps a separate value: 1 when the
			// switch is checked, 0 when it is not.
			editor.putInt("openStrangerTel_int"+activity.app.getUserId(), activity.phoneSwitchBox.isChecked() ? 1 : 0);
			editor.commit();
			break;
		case 3:
			Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
			activity.loading = true;
			// Inverting the box returns the switch to the state it had before the click whose
			// submission failed.
			activity.phoneSwitchBox.setChecked(activity.phoneSwitchBox.isChecked() ? false : true);
		}
	}
}
