/*
 * Applies a tapped city: it rejects rows with no city or with level 0, sets the city as current,
 * picks coordinates, saves preferences and returns RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

class SelectCityItemListener implements OnItemClickListener {
	
	final SelectCityActivity activity;
	
	SelectCityItemListener(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		TextView titleView = (TextView) view.findViewById(R.id.title);
		ShopInfo shopInfo = (ShopInfo) titleView.getTag();
		if (shopInfo == null || shopInfo.getLevel() == 0) {
			// Prompts "Please select a city" and keeps the screen open.
			Toast.makeText(activity,"请选择城市", 1000).show();
			return;
		}
		activity.app.setCurrentCity(shopInfo);
		// If the level matches the located city's, the device's own position is used; otherwise
		// the city's stored lat and lng are used.
		if (activity.app.getLocaCity().getLevel() == shopInfo.getLevel()) {
			activity.app.setLatitude(activity.app.getLocaLatitude());
			activity.app.setLongitude(activity.app.getLocaLongitude());
		} else {
			activity.app.setLatitude(shopInfo.getLat());
			activity.app.setLongitude(shopInfo.getLng());
		}
		activity.app.saveUserPrefs();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
