/*
 * Back returns RESULT_CANCELED; the locate text starts the location client and shows "Locating"
 * until a result updates the header.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class SelectCityClickListener implements OnClickListener {
	
	final SelectCityActivity activity;
	
	SelectCityClickListener(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_selectcityfanhui:
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
			break;
		case R.id.tv_selectcity_loca:
			// The client is started here and stopped by the listener after each fix or failure.
			activity.locationClient.start();
			activity.headerTitle.setText("定位中");
			break;
		}
	}

}
