/*
 * Dialog click listener whose onClick is empty, so a click changes nothing in Yuding.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class NoOpDialogListener implements
		DialogInterface.OnClickListener {
final Yuding dialog;

	NoOpDialogListener(Yuding mainPage) {
		this.dialog=mainPage;
	}

	/**
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
	 *      int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
