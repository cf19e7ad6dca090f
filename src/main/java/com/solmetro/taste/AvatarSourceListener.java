package com.solmetro.taste;

import android.content.DialogInterface;

/**
 * Items of GerenzhongxinActivity's avatar dialog: 0 (相册) picks from the gallery, 1 (相机) takes a
 * photo.
 */
class AvatarSourceListener implements DialogInterface.OnClickListener {

	final GerenzhongxinActivity activity;

	AvatarSourceListener(GerenzhongxinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.pickImage();
		} else if (which == 1) {
			activity.takePhoto();
		}
	}
}
