/*
 * Positive-button listener for the profile prompt shown after login. It opens
 * UserInfoUpdataActivity for a result with request code 104, switches the main pager back to its
 * first page and dismisses the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class GoToUserInfoClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginTask2 loginTask ;
	
	GoToUserInfoClickListener(LoginTask2 loginTask){
		this.loginTask = loginTask;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		loginTask.activity.app.setUserInfo(loginTask.activity.app.getUserInfo());
		Intent intent = new Intent(loginTask.activity,
				UserInfoUpdataActivity.class);
		loginTask.activity.startActivityForResult(intent, 104);
		// The pager switch happens at once, not when the started activity returns.
		loginTask.activity.viewPager.setCurrentItem(0);
		dialog.dismiss();
		
	}
}
