/*
 * Serves as a dialog button callback bound to a TakeAwayInfoActivity; clicking the button runs no
 * code of its own.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
final TakeAwayInfoActivity activity;
	CancelClickListener(TakeAwayInfoActivity stores) {
		super();
		activity=stores;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
