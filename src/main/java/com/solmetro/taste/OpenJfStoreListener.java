package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class OpenJfStoreListener implements DialogInterface.OnClickListener{
	
	final StartPleaseFoodStrangerActivity activity;

	OpenJfStoreListener(StartPleaseFoodStrangerActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Opens RechargeActivity whichever button was pressed; nothing is passed in the intent.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, RechargeActivity.class);
		activity.startActivity(intent);
		
	}

}
