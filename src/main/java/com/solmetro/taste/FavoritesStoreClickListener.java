/*
 * Opens the store list screen on any click; the clicked view is not checked, so any button that
 * should lead there can use it.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class FavoritesStoreClickListener implements View.OnClickListener {
	final Wodeshouchang activity;
	
	FavoritesStoreClickListener(Wodeshouchang activity) {
		this.activity = activity;
	}

	public void onClick(View contentView) {
        Intent intent=new Intent(activity,StoresListActivity.class);
        
        activity.startActivity(intent);
	}
}
