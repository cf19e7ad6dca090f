/*
 * Receives map search callbacks for the store map activity, and only three of them act: address
 * lookups, bus line details and transit routes. An address result centres the map, toasts the
 * coordinates or the address, and drops a marker. A bus line result draws the route and moves the
 * map to its start. A transit result replaces every overlay with its first plan, zooms to fit it
 * and fills the activity's route list, where tapping a row redraws the overlay with that row's
 * plan. The other callbacks have empty bodies.
 */
package com.solmetro.taste;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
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

class MapSearchListener implements MKSearchListener{
	
	final StoreInBaiduMapActivity activity;
	
	MapSearchListener(StoreInBaiduMapActivity activity){
		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		//地址查询 结果回调
		if (error != 0) {
			// Any nonzero error code is only reported as a toast, and the map is left untouched.
			String str = String.format("错误号：%d", error);
			Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
			return;
		}
			
		// The map is centred on the point before any toast, for either result type.
		activity.mapView.getController().animateTo(res.geoPt);
						
		//显示经纬度
		if (res.type == 0) {
			// The E6 values are integer microdegrees, so dividing by 1e6 gives degrees; for
			// example, 39915000 becomes 39.915.
			String strInfo = String.format("纬度：%f 经度：%f",
					res.geoPt.getLatitudeE6() / 1e6,
					res.geoPt.getLongitudeE6() / 1e6);
			Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();;
		}
						
		//显示地址
		if (res.type == 1) {
			String strInfo = res.strAddr;
			Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
		}
			
		// Each successful lookup adds a new overlay, and earlier markers are not removed here, so
		// markers pile up across lookups.
		ItemizedOverlay itemOverlay = new ItemizedOverlay(null, activity.mapView);
		OverlayItem item = new OverlayItem(res.geoPt, "", null);
		Drawable marker = activity.getResources().getDrawable(R.drawable.icon_marka);
		// The marker's bounds are set to its intrinsic size because an Android drawable with empty
		// bounds draws nothing.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
		marker.getIntrinsicHeight());	 
		item.setMarker(marker);				
		itemOverlay.addItem(item);
		activity.mapView.getOverlays().add(itemOverlay);
		activity.mapView.refresh();		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		//公交查询 结果回调
		if (iError != 0 || result == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
			return;						
		}							
							
		//将公交路线结果显示到地图上
		RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
		routeOverlay.setData(result.getBusRoute());
		activity.mapView.getOverlays().add(routeOverlay);
		activity.mapView.invalidate();
				
		//使地图移动到方案路线处
		activity.mapView.getController().animateTo(result.getBusRoute().getStart());				
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
		//驾车查询 结果回调		
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
		//Poi详情检索 结果回调	
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		//Poi查询 结果回调		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		//分享短串 结果回调		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int iError) {
		//联想搜索 结果回调		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
		//公交换乘查询 结果回调		
		if (error == 4) {
			//错误码为4时不处理
			return;
		}
		
		// Error code 4 has already returned silently above, so this catches the other nonzero
		// codes and a null result.
		if (error != 0 || result == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}			
				
		//在地图上绘制第一条方案
		//绘制方案路线
		activity.transitOverlay = new TransitOverlay(activity, activity.mapView);
		activity.transitOverlay.setData(result.getPlan(0));
		// Clearing removes every overlay already on the map, including address markers, so only
		// this plan is shown.
		activity.mapView.getOverlays().clear();
		activity.mapView.getOverlays().add(activity.transitOverlay);
		activity.mapView.refresh();
				
		//地图缩小到合适视野
		activity.mapView.getController().zoomToSpan(
				activity.transitOverlay.getLatSpanE6(),
				activity.transitOverlay.getLonSpanE6());
		//设置地图中心点
		activity.mapView.getController().animateTo(result.getStart().pt);
				
		//显示换乘方案列表
		activity.routeAdapter = new TransitRouteAdapter(activity,result);
		activity.routeListView.setAdapter(activity.routeAdapter);
		activity.routeListView.setOnItemClickListener(new RouteItemClickListener(this));
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		//步行路线结果 回调		
	}

}
