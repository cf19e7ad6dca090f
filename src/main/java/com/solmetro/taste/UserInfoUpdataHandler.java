package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Messages of UserInfoUpdataActivity: 1 the profile was saved, 2 saving failed (both from
 * UserInfoUpdateThread), 3 the taste tables are loaded (TasteTableLoadThread).
 */
class UserInfoUpdataHandler extends Handler {

	final UserInfoUpdataActivity activity;

	UserInfoUpdataHandler(UserInfoUpdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
			activity.onInfoUpdated();
			break;
		case 2:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showTasteTables();
			break;
		default:
			break;
		}
	}
}
