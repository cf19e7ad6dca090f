/*
 * Acts on the entry picked in the two-entry dialog that FavoriteItemClickListener shows when the
 * favorites list runs with showType 1. The activity is reached through that listener and its load
 * task, and the tapped store was already put in the app with setMapConfig.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class FavoriteDialogListener implements DialogInterface.OnClickListener {
	final FavoriteItemClickListener parent;

	FavoriteDialogListener(final FavoriteItemClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {

		// Index 0 opens CantingxinxiActivity with showType 1 under request code 100. Index 1
		// returns RESULT_OK and closes.
		if (which == 0) {
			Intent intent = new Intent(this.parent.parent.activity,
					CantingxinxiActivity.class);
			intent.putExtra("showType", 1);
			this.parent.parent.activity.startActivityForResult(
					intent, 100);
		} else if (which == 1) {
			this.parent.parent.activity.setResult(Activity.RESULT_OK);
			this.parent.parent.activity.finish();
		}
	}
}
