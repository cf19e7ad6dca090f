/*
 * Handles taps in the settings popup list. The popup closes on every tap, then position 0 opens
 * DDPSetting_NewActivity and position 1 opens DDPInfoHistoryActivity, while other positions only
 * close the popup.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SettingsMenuClickListener implements AdapterView.OnItemClickListener {
	final DuiDuiPengResultListActivity activity;
	
	SettingsMenuClickListener(final DuiDuiPengResultListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.popupWindow.dismiss();
		switch (position) {
		case 0:
			activity.startActivity(new Intent(activity, DDPSetting_NewActivity.class));
			break;
		case 1:
			activity.startActivity(new Intent(activity, DDPInfoHistoryActivity.class));
			break;

		default:
			break;
		}
	}
}
