/*
 * Finishes the friend screen with RESULT_OK and no data intent, so selections stay in the
 * contacts' scores.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;

class FriendSelectOkClickListener implements View.OnClickListener {
	final SelectFriendActivity activity;
	
	FriendSelectOkClickListener(SelectFriendActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
