/*
 * Closes the dialog it is attached to, whichever button was pressed, with no other effect.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener{
	final YouYouQuanActivity activity;

	DismissListener(YouYouQuanActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
