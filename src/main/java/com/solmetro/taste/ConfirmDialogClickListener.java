/*
 * On dialog confirm, copies the time wheel's time into the activity's time item, then refreshes
 * the activity's adapter so the list redraws with it.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final CaicaiwoshishuiActivity activity;
	
	ConfirmDialogClickListener(CaicaiwoshishuiActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.timeWheel.getTime();
		activity.timeItem.setValue(activity.timeWheel.getTime());
		activity.adapter.notifyDataSetChanged();
	}
}
