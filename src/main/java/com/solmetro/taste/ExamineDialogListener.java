/*
 * Handles the chooser's two items by position: 0 opens the system image picker and 1 hands off to
 * the activity's camera flow. The picked image comes back through the activity's onActivityResult
 * under request code 100.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class ExamineDialogListener implements DialogInterface.OnClickListener {
	
	final ExamineClickListener parentListener;
	
	ExamineDialogListener(final ExamineClickListener listener) {
		parentListener = listener;
	}
	
	/*
	 * (非 Javadoc)
	 * @see
	 * android.content.DialogInterface.OnClickListener#onClick(android.content.
	 * DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			parentListener.activity.startActivityForResult(intent, 100);
		} else if (which == 1) {
			
			parentListener.activity.takePhoto();
		}
	}

}
