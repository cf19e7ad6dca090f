/*
 * Receives the Baidu map search result for one apply row and writes the resolved address back into
 * that row. Only the address callback does work: on success with type 1 it builds
 * "district/street" and stores it as the meeting note of friendInfo for kind 0 or ownInfo for kind
 * 1. It then redraws the list through activity.applyAdapter, which ApplyListLoadTask creates
 * before starting the lookups. The other callbacks only log their name.
 */
package com.solmetro.taste;

import android.util.Log;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKGeocoderAddressComponent;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class GeocodeResultListener implements MKSearchListener 
{
	final MyApplypfListActivity activity;
	/**
	 * Each listener is tied to the single row given at construction.
	 */
	private ApplyItemHolder item;
	private boolean refresh;
	
	public GeocodeResultListener(MyApplypfListActivity activity, ApplyItemHolder aih, boolean bRefresh)
	{
		this.activity=activity;
		item=aih;
		refresh=bRefresh;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		Log.i("msg","onGetAddrResult");
		// A nonzero error logs the code and leaves the row unchanged, so the adapter keeps showing
		// "未知" if no note was set.
		if (error != 0) {  
			Log.i("msg",String.format("错误号：%d", error));
			return;  
		}  			
		int type = res.type;
		//反地址编码 
		if (res.type == 1){  
			MKGeocoderAddressComponent addressComponents = res.addressComponents;
			// For district "A" and street "B", the note becomes "A/B".
			String address = addressComponents.district+"/"+addressComponents.street;
			// Kinds other than 0 and 1 are left untouched, but the list is still redrawn.
			if(item.kind==0){item.friendInfo.setMeetingNote(address);} //设置item
			else if(item.kind==1){item.ownInfo.setMeetingNote(address);}
			// Every row's result redraws the list, because results may arrive in any order.
			activity.applyAdapter.notifyDataSetChanged();  //直接刷新列表
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
		Log.i("msg","onGetBusDetailResult");
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		Log.i("msg","onGetDrivingRouteResult");
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		Log.i("msg","onGetPoiDetailSearchResult");
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {
		Log.i("msg","onGetPoiResult");
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		Log.i("msg","onGetShareUrlResult");
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {
		Log.i("msg","onGetSuggestionResult");
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
		Log.i("msg","onGetTransitRouteResult");
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
		Log.i("msg","onGetWalkingRouteResult");
	}

}
