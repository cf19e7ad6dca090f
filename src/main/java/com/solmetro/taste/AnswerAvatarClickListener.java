/*
 * Opens the person detail screen for the user behind a tapped avatar, taking the user from the
 * AnswerItem2 that the adapter set as the avatar's tag.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class AnswerAvatarClickListener implements View.OnClickListener {
	final AnswerListAdapter adapter;
	
	AnswerAvatarClickListener(AnswerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View contentView) {
		AnswerItem2 item = (AnswerItem2) contentView.getTag();
		int userId = 0;
		// Type 0 items carry their data in unpassed and every other type uses passed, so the id is
		// read from whichever field that type fills.
		if(item.type == 0) {
			userId = item.unpassed.getUserId();
		} else {
			userId = item.passed.getUserId();
		}
		
		Intent intent = new Intent(adapter.activity,PersonDetailInfoActivity.class);
		intent.putExtra("personId", userId);
		adapter.activity.startActivity(intent);
	}
	
}
