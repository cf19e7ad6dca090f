package com.solmetro.taste;

import android.content.DialogInterface;

class PeopleCountDialogListener implements
		DialogInterface.OnClickListener {
final Yuding dialog;

	PeopleCountDialogListener(Yuding dialog2) {
		this.dialog=dialog2;
	}

	/**
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
	 *      int)
	 */
	@Override
	public void onClick(DialogInterface dialog2, int which) {
		// Choice 8 shows 8人以上. Every choice stores the count
		// itself, not the list position.
		if (dialog.peopleCounts[which] == 8) {
			dialog.peopleCountView.setText("8人以上");
			dialog.selectedIndex = dialog.peopleCounts[which];
		} else {
			dialog.peopleCountView.setText(dialog.peopleCounts[which] + "人");
			dialog.selectedIndex = dialog.peopleCounts[which];
		}
		dialog2.dismiss();

	}
}
