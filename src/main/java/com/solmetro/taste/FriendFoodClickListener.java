/*
 * Routes clicks on the friend invitation screen by view id. The title closes the screen, and the
 * store and friend rows open pickers for a result. Send fills the shared draft and starts
 * SendFriendInviteTask, which reads that draft in the background. Ids with no matching case are
 * ignored.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class FriendFoodClickListener implements View.OnClickListener {

	final StartFriendPleaseFoodActivity activity;

	FriendFoodClickListener(StartFriendPleaseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_startfriend_title:
			activity.finish();
			break;
		case R.id.ll_selectfriend_selectstore:
			intent = new Intent(activity, SeleteStoreActivity.class);
			// Request codes 1001 (store) and 1000 (friend) let the activity tell the two returning
			// picks apart.
			activity.startActivityForResult(intent, 1001);
			break;
		case R.id.ll_startfriend_selectfriend:
			// Friend selection
			intent = new Intent(activity, SelectFriendActivity.class);
			activity.startActivityForResult(intent, 1000);
			break;
		case R.id.tv_startfriend_send:
			// Send invite
			activity.fillDraft();
			activity.draft.setCode(activity.titleEdit.getText().toString());
			activity.draft.setHint(activity.remarkEdit.getText().toString());
			SendFriendInviteTask task = new SendFriendInviteTask(activity);
			task.execute();
			break;
		}
	}
	
}
