/*
 * Click handler that closes the friend invitation screen by finishing its activity, whatever view
 * it is attached to.
 */
package com.solmetro.taste;

import android.view.View;

class FriendFoodBackListener implements View.OnClickListener {

	final StartFriendPleaseFoodActivity activity;

	FriendFoodBackListener(StartFriendPleaseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
