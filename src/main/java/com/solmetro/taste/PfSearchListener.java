/*
 * Map search callback for the activity. Only the address result does any work: it writes
 * "district/street" into addressView when the error code is 0 and the result type is 1. Every
 * other callback only logs its own name.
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

class PfSearchListener implements MKSearchListener {
	final PfInfoActivity activity;

	PfSearchListener(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		// The result object is logged before the error check, so a failed lookup still logs it,
		// and a missing result logs as "null".
		Log.i("res", res + "");
		Log.i("msg", "onGetAddrResult");
		
        // Any nonzero error code is logged with its number, and the view is left unchanged.
        if (error != 0){
            Log.i("msg", String.format("错误号：%d", error));
            return;
        }
        
        int type = res.type;
        
        // Results of any type other than 1 leave the address view as it was.
        if (res.type == 1) {
            // 显示区县和街道
            MKGeocoderAddressComponent comp = res.addressComponents;
            // A district "A" and a street "B" show as "A/B".
            activity.addressView.setText(comp.district + "/" + comp.street);
            
        }
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// The route, POI, bus, share-URL and suggestion results below are not used, and each
		// handler only logs that it was called.
		Log.i("msg", "onGetDrivingRouteResult");
		
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		Log.i("msg", "onGetPoiResult");
		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		Log.i("msg", "onGetTransitRouteResult");
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		Log.i("msg", "onGetWalkingRouteResult");
		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
		Log.i("msg", "onGetBusDetailResult");
		
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		Log.i("msg", "onGetPoiDetailSearchResult");
		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		Log.i("msg", "onGetShareUrlResult");
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int err) {
		Log.i("msg", "onGetSuggestionResult");
	}
	
}
