// Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the location it is given; nothing is drawn.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	private MapView mapView;
	private LocationData data;
	private boolean compassEnabled = false;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	/**
	 * Called when the location marker is tapped; false leaves the tap unhandled.
	 */
	protected boolean dispatchTap() {
		return false;
	}
}
