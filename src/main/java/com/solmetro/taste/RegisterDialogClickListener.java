package com.solmetro.taste;

import android.content.DialogInterface;

/**
 * Checks the appropriate agreement checkbox when the dialog button is
 * clicked.
 */
class RegisterDialogClickListener implements DialogInterface.OnClickListener {

	/** The hosting activity. */
	final RegisterActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	RegisterDialogClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// layoutReady picks which checkbox to tick; the same one is ticked whichever dialog button
		// was pressed.
		if (activity.layoutReady) {
			activity.oneKeyAgreeCheckBox.setChecked(true);
		} else {
			activity.agreeCheckBox.setChecked(true);
		}
	}
}
