/*
 * Handles clicks on the back and settings views of the DuiDuiPeng screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class DuiDuiPengClickListener implements View.OnClickListener {
	final DuiDuiPengActivity activity;

	DuiDuiPengClickListener(final DuiDuiPengActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Any other view id does nothing.
		if (v.getId() == R.id.iv_duiDuiPeng_back) {
			this.activity.finish();
		} else if (v.getId() == R.id.tv_setting) {
			final Intent intent = new Intent(this.activity, DDPSetting_NewActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
