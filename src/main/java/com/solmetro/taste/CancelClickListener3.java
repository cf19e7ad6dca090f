/*
 * Handles the cancel button of the photo-picking popup, which only dismisses it without opening
 * the camera or the album.
 */
package com.solmetro.taste;

import android.view.View;

class CancelClickListener3 implements View.OnClickListener {
	private final PhotoPickPopup popup;

	CancelClickListener3(PhotoPickPopup popup) {
		super();
		this.popup = popup;
	}

	public void onClick(View v) {
		popup.dismiss();
	}

}
