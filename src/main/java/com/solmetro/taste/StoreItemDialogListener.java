package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class StoreItemDialogListener implements DialogInterface.OnClickListener {
	final StoreItemClickListener owner;

	StoreItemDialogListener(final StoreItemClickListener paramStoreItemClickListener) {
		this.owner = paramStoreItemClickListener;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Indexes follow the setItems order. 0 opens CantingxinxiActivity, and 1 returns RESULT_OK
		// to the caller and closes.
		if (paramInt == 0) {
			Intent localIntent2 = new Intent(this.owner.activity,
					CantingxinxiActivity.class);
			this.owner.activity.startActivity(localIntent2);
		} else if (paramInt == 1) {
			this.owner.activity.setResult(Activity.RESULT_OK);
			this.owner.activity.finish();
		}
	}
}
