/*
 * Receives Baidu map search results for the route screen and draws the chosen route. The driving,
 * walking and transit callbacks each drop error code 4 silently and show a toast for any other
 * error or a null result. Otherwise they replace every overlay on the activity's map view with a
 * new route overlay, refresh the map and pan to the start point. The route shown comes from the
 * index kept in the application object.
 */
package com.solmetro.taste;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class RouteSearchListener implements MKSearchListener {

	final ShowSelectedRouteActivity activity;

	RouteSearchListener(ShowSelectedRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		if (error == 4) {
			// 错误码为4时不做处理
			return;
		}
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}

		// Driving and walking draw the route at the stored index inside plan 0. For example, index
		// 1 draws the second route of the first plan, and the index must be in range for that
		// plan.
		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
		// 只显示第一个方案中选中的路线
		activity.routeOverlay.setData(res.getPlan(0).getRoute(activity.app.getRouteIndex()));
		// Clearing first leaves only this route on the map, and refresh redraws the map after the
		// overlay list changes.
		activity.mapView.getOverlays().clear();
		activity.mapView.getOverlays().add(activity.routeOverlay);
		activity.mapView.refresh();

		// 将地图移动到起点
		activity.mapView.getController().animateTo(res.getStart().pt);
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		if (error == 4) {
			// 错误码为4时不做处理
			return;
		}
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.transitOverlay = new TransitOverlay(activity, activity.mapView);
		activity.app.getRouteIndex();
		// Transit uses the stored index to pick a whole plan, not a route inside plan 0.
		activity.transitOverlay.setData(res.getPlan(activity.app.getRouteIndex()));
		activity.mapView.getOverlays().clear();
		activity.mapView.getOverlays().add(activity.transitOverlay);
		activity.mapView.refresh();
		// 将地图移动到起点
		activity.mapView.getController().animateTo(res.getStart().pt);
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		if (error == 4) {
			// 错误码为4时不做处理
			return;
		}
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
		// 只显示第一个方案中选中的路线
		activity.routeOverlay.setData(res.getPlan(0).getRoute(activity.app.getRouteIndex()));
		activity.mapView.getOverlays().clear();
		activity.mapView.getOverlays().add(activity.routeOverlay);
		activity.mapView.refresh();
		// 将地图移动到起点
		activity.mapView.getController().animateTo(res.getStart().pt);
	}

	/**
	 * Address, bus-line, POI, suggestion and share-URL results are ignored by this listener.
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult res, int type, int error) {
	}

}
