/*
 * Receives location results. A GPS, network or cached fix updates the current and located
 * coordinates, starts CityLocationThread to resolve the city and saves preferences; any other type
 * shows a failure. The client is stopped in both cases.
 */
package com.solmetro.taste;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class SelectCityLocationListener implements BDLocationListener {
	
	final SelectCityActivity activity;
	
	public SelectCityLocationListener(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		
		if (location.getLocType() == BDLocation.TypeGpsLocation
				|| location.getLocType() == BDLocation.TypeNetWorkLocation
				|| location.getLocType() == BDLocation.TypeCacheLocation) {
			activity.app.setLongitude(location.getLongitude());
			activity.app.setLatitude(location.getLatitude());
			activity.app.setLocaLongitude(location.getLongitude());
			activity.app.setLocaLatitude(location.getLatitude());
			
			// The thread is started after the coordinates are set, since it reads them from app.
			new CityLocationThread(this).start();
			activity.app.saveUserPrefs();
			activity.locationClient.stop();
		} else {
			Toast.makeText(activity,"定位不成功", Toast.LENGTH_SHORT).show();
			activity.headerTitle.setText("定位不成功");
			// Clears any earlier city from the tag.
			activity.headerTitle.setTag(null);
			activity.locationClient.stop();
		}
	}
	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
