package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class StoreItemDialogListener implements DialogInterface.OnClickListener {
	final StoreItemClickListener owner;

	StoreItemDialogListener(final StoreItemClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Indexes follow the setItems order. 0 opens CantingxinxiActivity, and 1 returns RESULT_OK
		// to the caller and closes.
		if (which == 0) {
			Intent intent = new Intent(this.owner.activity,
					CantingxinxiActivity.class);
			this.owner.activity.startActivity(intent);
		} else if (which == 1) {
			this.owner.activity.setResult(Activity.RESULT_OK);
			this.owner.activity.finish();
		}
	}
}
