package com.solmetro.taste;

import android.view.View;

/**
 * Handles dismissing the recharge dialog.
 */
class DismissDialogClickListener implements View.OnClickListener {

	/** The hosting activity. */
	final RechargeActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	DismissDialogClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// Dismisses the dialog only; the activity stays open and no other state changes.
		activity.rechargeDialog.dismiss();
	}
}
