/*
 * When a transit plan row is tapped, reads the plan that TransitRouteAdapter stored as the row's
 * text view tag. It loads that plan into the activity's shared transit overlay, makes it the only
 * map overlay, then zooms to its span and moves to its start.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKTransitRoutePlan;

class RouteItemClickListener implements AdapterView.OnItemClickListener {
	
	final MapSearchListener owner;

	RouteItemClickListener(MapSearchListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView nameView = (TextView)view.findViewById(R.id.tv_lvitem_route);
		// The tag is set only in TransitRouteAdapter.getView, so the row must come from that
		// adapter.
		MKTransitRoutePlan plan = (MKTransitRoutePlan)(nameView).getTag();
				
		owner.activity.transitOverlay.setData(plan);
		owner.activity.mapView.getOverlays().clear();
		owner.activity.mapView.getOverlays().add(owner.activity.transitOverlay);
		owner.activity.mapView.refresh();
				
		owner.activity.mapView.getController().zoomToSpan(
				owner.activity.transitOverlay.getLatSpanE6(),
				owner.activity.transitOverlay.getLonSpanE6());
		owner.activity.mapView.getController().animateTo(plan.getStart());			
	}

}
