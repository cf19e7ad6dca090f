/*
 * Positive-button handler of the send-location dialog: keeps the ViewState chosen in the popup
 * menu and, on confirm, starts a SendLocationTask for it with the menu's activity.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

import com.solmetro.classes.ViewState;

class LocationConfirmListener implements DialogInterface.OnClickListener {
	final PfMenuItemListener listener3;
	private final ViewState item;
	
	LocationConfirmListener(PfMenuItemListener listener, ViewState state) {
		listener3 = listener;
		item = state;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new SendLocationTask(listener3.activity, item).execute(new Void[0]);
	}
}
