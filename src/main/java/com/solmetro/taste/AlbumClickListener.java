/*
 * Handles the album button of the photo popup by opening SelectAlbumActivity from the popup's
 * activity, then dismissing the popup so it does not stay over the new screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class AlbumClickListener implements View.OnClickListener {
	private final PhotoPickPopup popup;

	AlbumClickListener(PhotoPickPopup popup) {
		super();
		this.popup = popup;
	}

	public void onClick(View v) {
		Intent intent = new Intent(popup.activity, SelectAlbumActivity.class);
		popup.activity.startActivity(intent);
		popup.dismiss();
	}
}
