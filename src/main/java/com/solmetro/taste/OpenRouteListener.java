/*
 * Click handler for the store map screen that opens StoreLuxianActivity with a plain intent that
 * carries no extras.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class OpenRouteListener implements View.OnClickListener {
	
	final StoreInBaiduMapActivity activity;
	
	OpenRouteListener(StoreInBaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StoreLuxianActivity.class);
		activity.startActivity(intent);

	}

}
