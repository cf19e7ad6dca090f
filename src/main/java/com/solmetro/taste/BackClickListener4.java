/*
 * Back-button handler for EditTextActivity that saves and finishes only while the validation
 * notice is hidden, so a visible error message keeps the user on the screen.
 */
package com.solmetro.taste;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {

	private final EditTextActivity activity;

	BackClickListener4(EditTextActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_edittext_back:
			// notifyView is shown by InputValidationWatcher when the input is invalid.
			if (!activity.notifyView.isShown()) {
				activity.saveAndFinish();
			}
			break;
		}
	}
}
