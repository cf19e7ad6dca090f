/*
 * Album button handler: starts SelectAlbumActivity from the activity that owns the popup, then
 * dismisses the popup so it does not stay on screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class PopupAlbumListener implements View.OnClickListener {
	final PhotoPickerPopup popup;

	PopupAlbumListener(PhotoPickerPopup photoPickerPopup) {
		popup = photoPickerPopup;
	}

	@Override
	public void onClick(View v) {
		Intent wrapperIntent = new Intent(popup.activity,
				SelectAlbumActivity.class);
		popup.activity.startActivity(wrapperIntent);
		popup.dismiss();
	}
}
