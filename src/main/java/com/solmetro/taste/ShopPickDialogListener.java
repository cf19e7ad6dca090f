/*
 * Handles the choice in a shop dialog. Item 0 opens CantingxinxiActivity with showType 1 under
 * request code 100. Item 1 returns RESULT_OK and closes the owner's activity. Other indices are
 * ignored.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ShopPickDialogListener implements DialogInterface.OnClickListener {

	final SearchItemClickListener owner;

	ShopPickDialogListener(SearchItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(owner.activity,
					CantingxinxiActivity.class);
			intent.putExtra("showType", 1);
			owner.activity.startActivityForResult(intent, 100);
		} else if (which == 1) {
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
		}
	}
}
