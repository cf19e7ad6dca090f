/*
 * Copies the time from the Yuding dialog's timePicker into its dateView when clicked. The dialog
 * and which arguments are ignored.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class AddressDialogListener implements
		DialogInterface.OnClickListener {
final Yuding dialog;

	AddressDialogListener(Yuding mainPage) {
		this.dialog=mainPage;
	}

	/**
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
	 *      int)
	 */
	@Override
	public void onClick(DialogInterface dialog2, int which) {
		String time = dialog.timePicker.getTime();
		dialog.dateView.setText(time);
	}
}
