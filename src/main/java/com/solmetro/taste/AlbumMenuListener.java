/*
 * Shows a two-item chooser dialog when clicked; PickImageDialogListener handles whichever item is
 * chosen.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class AlbumMenuListener implements View.OnClickListener {

	final CaicaiwoshishuiActivity activity;
	
	AlbumMenuListener(CaicaiwoshishuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built only once and cached on the activity, so later clicks reuse the same
		// dialog.
		if (this.activity.pickerDialog==null) {
			this.activity.pickerDialog = new AlertDialog.Builder(this.activity)
				.setItems(new String[]{"相册","相机"},new PickImageDialogListener(this)).create();
		}
		// Skips show() while the dialog is already on screen.
		if (!this.activity.pickerDialog.isShowing()) {
			this.activity.pickerDialog.show();
		}
	}
	
}
