/*
 * Cancels the FindFriendDialog when its cancel button is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class FindFriendCancelListener implements View.OnClickListener {
	
	final FindFriendDialog dialog;
	
	FindFriendCancelListener(FindFriendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}
	
}
