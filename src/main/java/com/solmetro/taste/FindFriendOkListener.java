/*
 * Passes the trimmed text of the phone field to the dialog's callback and dismisses the dialog;
 * blank or whitespace-only input does nothing.
 */
package com.solmetro.taste;

import android.view.View;

class FindFriendOkListener implements View.OnClickListener {
	
	final FindFriendDialog dialog;
	
	FindFriendOkListener(FindFriendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (!this.dialog.phoneInput.getText().toString().trim().equals("")) {
			this.dialog.callback.onResult(this.dialog.phoneInput.getText().toString().trim());
			this.dialog.dismiss();
		}
	}
	
}
