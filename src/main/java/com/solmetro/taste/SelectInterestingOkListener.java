package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Map;

/**
 * Joins the "interesting" values of rows flagged "1" with commas, e.g. "a,b", stores them on app,
 * and returns RESULT_OK.
 */
class SelectInterestingOkListener implements OnClickListener {

	SelcetInterestingActivity activity;
	
	SelectInterestingOkListener(SelcetInterestingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		String temp_address = "";
		for (Map map : activity.items) {
			if("1".equals(map.get("flag"))){
				// With no selection, an empty string is stored.
				if(temp_address.length() == 0){
					temp_address = (String) map.get("interesting");
				}else{
					temp_address = temp_address + "," + (String) map.get("interesting");
				}
			}
		}
		activity.app.setUserAddress(temp_address);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
