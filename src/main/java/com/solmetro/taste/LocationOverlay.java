/*
 * Shows the user's location on the store map activity's map. Its tap handler returns true for
 * every tap, so each tap is reported as handled.
 */
package com.solmetro.taste;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

public class LocationOverlay extends MyLocationOverlay{
	
	final StoreInBaiduMapActivity activity;

	public LocationOverlay(StoreInBaiduMapActivity activity, MapView mapView) {
		super(mapView);
		this.activity = activity;
	}
	
	//拦截点击事件
	@Override
	protected boolean dispatchTap() {
		return true;
	}

}
