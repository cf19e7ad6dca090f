/*
 * Runs when the delete-confirm dialog's positive button is pressed. It starts a FavoriteDeleteTask
 * on the activity, reached through the FavoriteActionClickListener that built the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class FavoriteDeleteConfirmListener implements DialogInterface.OnClickListener {
	final FavoriteActionClickListener parent;

	FavoriteDeleteConfirmListener(final FavoriteActionClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		new FavoriteDeleteTask(this.parent.activity)
				.execute(new Integer[0]);
	}
}
