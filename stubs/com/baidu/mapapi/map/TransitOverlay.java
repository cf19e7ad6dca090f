// Stand-in for the Baidu map SDK's TransitOverlay: keeps the transit plan it is given and reports
// the span between the plan's start and end; nothing is drawn.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class TransitOverlay extends Overlay {

	private Activity activity;
	private MapView mapView;
	private MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView mapView) {
		this.activity = activity;
		this.mapView = mapView;
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
	}

	/**
	 * Latitude span of the plan in microdegrees, 0 without a plan or its end points.
	 */
	public int getLatSpanE6() {
		if (plan == null || plan.getStart() == null || plan.getEnd() == null) {
			return 0;
		}
		return Math.abs(plan.getStart().getLatitudeE6() - plan.getEnd().getLatitudeE6());
	}

	/**
	 * Longitude span of the plan in microdegrees, 0 without a plan or its end points.
	 */
	public int getLonSpanE6() {
		if (plan == null || plan.getStart() == null || plan.getEnd() == null) {
			return 0;
		}
		return Math.abs(plan.getStart().getLongitudeE6() - plan.getEnd().getLongitudeE6());
	}
}
