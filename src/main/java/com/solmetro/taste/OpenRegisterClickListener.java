package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

/**
 * Opens the registration screen.
 */
class OpenRegisterClickListener implements View.OnClickListener {

	/** The hosting activity. */
	final RechargeActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	OpenRegisterClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		Intent registerIntent = new Intent(activity, RegisterActivity.class);
		// Request code 103 identifies this launch when the registration screen returns its result
		// to the activity.
		activity.startActivityForResult(registerIntent, 103);
	}
}
