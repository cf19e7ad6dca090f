/*
 * Receives map search callbacks for the info screen. Only the reverse-geocode address result does
 * any work: it writes the district and street into the address text. Every other callback just
 * logs its own name.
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

class MapSearchListener2 implements MKSearchListener {
    final MyStrangerPFInfoActivity activity;

    MapSearchListener2(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void onGetAddrResult(MKAddrInfo res, int error) {
        Log.i("msg", "onGetAddrResult");
        // A nonzero error code is logged and the address text is left as it was.
        if (error != 0) {
            Log.i("msg", String.format("错误号：%d", new Object[]{Integer.valueOf(error)}));
            return;
        }
        int type = res.type;
        // Only type 1 results update the text; other types fall through without change.
        if (res.type == 1) {
            MKGeocoderAddressComponent component = res.addressComponents;
            // The text is district, a slash, then street, e.g. parts A and B give A/B. A null part
            // appears as the word null, because String.valueOf and append both turn null into that
            // text.
            this.activity.addressText.setText(new StringBuilder(String.valueOf(component.district)).append("/").append(component.street).toString());
        }
    }

    @Override
    public void onGetBusDetailResult(MKBusLineResult res, int error) {
        // The remaining callbacks only log, which satisfies the interface; their results are
        // dropped.
        Log.i("msg", "onGetBusDetailResult");
    }

    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
        Log.i("msg", "onGetDrivingRouteResult");
    }

    @Override
    public void onGetPoiDetailSearchResult(int type, int error) {
        Log.i("msg", "onGetPoiDetailSearchResult");
    }

    @Override
    public void onGetPoiResult(MKPoiResult res, int type, int error) {
        Log.i("msg", "onGetPoiResult");
    }

    @Override
    public void onGetShareUrlResult(MKShareUrlResult res, int type, int error) {
        Log.i("msg", "onGetShareUrlResult");
    }

    @Override
    public void onGetSuggestionResult(MKSuggestionResult res, int error) {
        Log.i("msg", "onGetSuggestionResult");
    }

    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
        Log.i("msg", "onGetTransitRouteResult");
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
        Log.i("msg", "onGetWalkingRouteResult");
    }
}
