/*
 * Handles the two-option pick dialog. Item 0 launches the system gallery picker with request code
 * 100, whose answer arrives in the activity's onActivityResult. Item 1 calls takePhoto, and any
 * other index does nothing.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PickImageDialogListener2 implements DialogInterface.OnClickListener {

	final DuiDuiPengSettingActivity activity;
	
	PickImageDialogListener2(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		if (item == 0) {
			Intent intent = new Intent(
					Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 100);
		} else if (item == 1) {
			activity.takePhoto();
		}
	}
}
