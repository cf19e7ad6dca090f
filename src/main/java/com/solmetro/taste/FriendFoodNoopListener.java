/*
 * Click listener for the friend invitation screen whose handler does nothing when clicked.
 */
package com.solmetro.taste;

import android.view.View;

class FriendFoodNoopListener implements View.OnClickListener {

	final StartFriendPleaseFoodActivity activity;

	FriendFoodNoopListener(StartFriendPleaseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
	
}
