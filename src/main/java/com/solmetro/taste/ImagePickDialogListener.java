package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class ImagePickDialogListener implements android.content.DialogInterface.OnClickListener {
	final DDPSetting_NewActivity activity;
	
	ImagePickDialogListener(DDPSetting_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		// Item 0 opens the gallery with request code 100, which the result handler must match.
		// Item 1 takes a photo; other items are ignored.
		if (item == 0) {
			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(i, 100);
		} else if (item == 1) {
			activity.takePhoto();
		}

	}

}
