/*
 * Handles the camera button of the photo popup by asking the owning EditDynamicActivity to start
 * the camera, then dismissing the popup.
 */
package com.solmetro.taste;

import android.view.View;

class CameraClickListener implements View.OnClickListener {

	private final PhotoPickPopup popup;

	CameraClickListener(PhotoPickPopup popup) {
		super();
		this.popup = popup;
	}

	public void onClick(View v) {
		popup.activity.startCamera();
		popup.dismiss();
	}
}
