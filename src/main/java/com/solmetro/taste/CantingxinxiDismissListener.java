/*
 * Dismisses the activity's dialog on any click, so that dialog must already exist when the
 * listener fires.
 */
package com.solmetro.taste;

import android.view.View;

class CantingxinxiDismissListener implements View.OnClickListener {
	final CantingxinxiActivity activity;

	CantingxinxiDismissListener(CantingxinxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
