/*
 * Camera button handler: asks the owning activity to take a photo, then dismisses the popup.
 */
package com.solmetro.taste;

import android.view.View;

class PopupCameraListener implements View.OnClickListener {
	final PhotoPickerPopup popup;

	PopupCameraListener(PhotoPickerPopup photoPickerPopup) {
		popup = photoPickerPopup;
	}

	@Override
	public void onClick(View v) {
		popup.activity.takePhoto();
		popup.dismiss();
	}
}
