package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class FavoriteDialogListener implements DialogInterface.OnClickListener {
	final FavoriteItemClickListener parent;

	FavoriteDialogListener(final FavoriteItemClickListener paramFavoriteItemClickListener) {
		this.parent = paramFavoriteItemClickListener;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {

		// Index 0 opens CantingxinxiActivity with showType 1 under request code 100. Index 1
		// returns RESULT_OK and closes.
		if (paramInt == 0) {
			Intent localIntent2 = new Intent(this.parent.parent.activity,
					CantingxinxiActivity.class);
			localIntent2.putExtra("showType", 1);
			this.parent.parent.activity.startActivityForResult(
					localIntent2, 100);
		} else if (paramInt == 1) {
			this.parent.parent.activity.setResult(Activity.RESULT_OK);
			this.parent.parent.activity.finish();
		}
	}
}
