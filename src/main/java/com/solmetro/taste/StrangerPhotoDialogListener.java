/*
 * Handles the photo options dialog. Item 0 opens the gallery picker for images under request code
 * 10002. Item 1 takes a photo with the camera. Item 2 removes the photo by clearing hasPhoto and
 * the image, then shows the dish image instead. Each item closes the dialog first.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class StrangerPhotoDialogListener implements DialogInterface.OnClickListener {

	final StartPleaseFoodStrangerActivity activity;

	StrangerPhotoDialogListener(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			dialog.dismiss();
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*"); // 选择图片
			activity.startActivityForResult(intent, 10002);
		} else if (which == 1) {
			dialog.dismiss();
			activity.takePhoto();
		} else if (which == 2) {
			dialog.dismiss();
			activity.hasPhoto = false;
			activity.clearPhoto();
			activity.showDishImage();
		}
	}

}
