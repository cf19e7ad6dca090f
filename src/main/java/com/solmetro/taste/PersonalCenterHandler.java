/*
 * Handles message code 1 on the personal center screen and ignores every other code. It closes the
 * progress dialog, then opens the profile editor with request code 104 once user info is loaded,
 * the network is available and a user is logged in. Otherwise it shows a toast.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PersonalCenterHandler extends Handler {
	final GerenzhongxinActivity activity;

	PersonalCenterHandler(GerenzhongxinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// Null user info shows the slow-network toast and the profile editor is not opened.
			if(activity.app.getUserInfo()==null)
			{
				ChatUtil.showSlowNetworkToast(activity);
				break;
			}
			if (activity.app.isNetworkAvailable()) {

				if (activity.app.getUserId() == -1) {
					Toast.makeText(activity,
							"请先登录",
							1000).show();
				} else {
					// 跳转到个人信息界面
					Intent intent = new Intent(activity,
							UserInfoUpdataActivity.class);
					activity.startActivityForResult(intent, 104);
				}
			} else {
				ChatUtil.showSlowNetworkToast(activity);
			}
			
			break;
		}
	}
}
