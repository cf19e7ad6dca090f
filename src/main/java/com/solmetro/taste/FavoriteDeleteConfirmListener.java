package com.solmetro.taste;

import android.content.DialogInterface;

class FavoriteDeleteConfirmListener implements DialogInterface.OnClickListener {
	final FavoriteActionClickListener parent;

	FavoriteDeleteConfirmListener(final FavoriteActionClickListener paramFavoriteActionClickListener) {
		this.parent = paramFavoriteActionClickListener;
	}

	/**
	 * Runs only for the positive button and deletes every marked favorite, not only the tapped
	 * one.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		new FavoriteDeleteTask(this.parent.activity)
				.execute(new Integer[0]);
	}
}
