/*
 * Cancel button handler: only dismisses the popup, without calling back into the activity.
 */
package com.solmetro.taste;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
	final PhotoPickerPopup popup;

	PopupCancelListener(PhotoPickerPopup photoPickerPopup) {
		popup = photoPickerPopup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
