/*
 * A dialog button listener that opens UserInfoUpdataActivity for a result and then closes the
 * dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 为部分修改完整信息的按钮设置监听
 * 
 * 
 */
class EditInfoClickListener implements DialogInterface.OnClickListener {

	final GerenzhongxinActivity activity;

	EditInfoClickListener(GerenzhongxinActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.setUserInfo(activity.app.getUserInfo());
		Intent intent = new Intent(activity, UserInfoUpdataActivity.class);
		// Request code 104 lets the activity's result callback tell this screen's result apart
		// from the others.
		activity.startActivityForResult(intent, 104);		
		dialog.dismiss();
	}
	
}
