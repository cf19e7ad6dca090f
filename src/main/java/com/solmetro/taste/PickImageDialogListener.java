/*
 * Handles the choice of picture source. Item 0 opens the gallery picker for a result with request
 * code 100, item 1 calls openCamera on the owner's activity, and any other index does nothing.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PickImageDialogListener implements DialogInterface.OnClickListener {
	final AlbumMenuListener owner;

	PickImageDialogListener(AlbumMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
			owner.activity.startActivityForResult(intent, 100);
		} else if (which == 1) {
			owner.activity.openCamera();
		}

	}
}
