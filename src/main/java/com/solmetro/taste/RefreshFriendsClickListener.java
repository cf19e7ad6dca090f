/*
 * Builds the invitation form on the activity and then starts a SubmitInvitesTask. That task reads
 * the form, so buildForm must run first.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 提交约饭邀请事件类
 */
class RefreshFriendsClickListener implements View.OnClickListener {

	final FaqiyuefanActivity activity;
	
	RefreshFriendsClickListener(FaqiyuefanActivity gefaqiyuefanActivity) {
		activity = gefaqiyuefanActivity;
	}

	@Override
	public void onClick(View v) {
		activity.buildForm();
		new SubmitInvitesTask(activity).execute(new Void[0]);
	}

}
