/*
 * Routes clicks on the find-password screen. Back finishes the activity, and OK starts a
 * FindPasswordTask with the entered phone number.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 找回密码按钮
 */
class FindPasswordClickListener implements View.OnClickListener {

	final FindPassWordActivity activity;
	
	FindPasswordClickListener(FindPassWordActivity findPassWordActivity) {
		activity = findPassWordActivity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ib_findpsw_back:
			activity.finish();
			break;
		case R.id.tv_findpsw_ok:
			// Submits only when the phone field is non-empty and notifyText is not shown.
			if(!"".equals(activity.telEdit.getText().toString()) && !activity.notifyText.isShown())
				new FindPasswordTask(activity,activity.telEdit.getText().toString()).execute(new Void[0]);
		}
	}

}
