package com.solmetro.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Items of the avatar dialog: 0 (相册) picks a picture from the gallery under request code 100,
 * 1 (相机) takes a photo. onActivityResult crops either result.
 */
class AvatarPickListener implements DialogInterface.OnClickListener {

	final PersonCenterFragment fragment;

	AvatarPickListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			fragment.startActivityForResult(intent, 100);
		} else if (which == 1) {
			fragment.takePhoto();
		}
	}
}
