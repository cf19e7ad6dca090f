// Stand-in for the Baidu map SDK's MapController: keeps the centre, zoom level and span it is given.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;
	private GeoPoint center;
	private float zoom;
	private int latSpanE6;
	private int lonSpanE6;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	/**
	 * Without rendering there is no animation: the centre moves at once.
	 */
	public void animateTo(GeoPoint center) {
		this.center = center;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		this.latSpanE6 = latSpanE6;
		this.lonSpanE6 = lonSpanE6;
	}
}
