/*
 * Receives the map search callbacks for one reverse-geocode request that the fragment starts for a
 * single item. Only the address callback acts. On success with a reverse-geocode result, it writes
 * the district and street into that item's ViewState as its title, then re-filters the shared
 * adapter so the row shows it. Every other callback only logs its own name.
 */
package com.solmetro.fragment;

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
import com.solmetro.classes.ViewState;

class GeocodeListener implements MKSearchListener {
		private ViewState state;
		private boolean refreshAfter;
		final NearbySeekFragment fragment;
		public GeocodeListener(NearbySeekFragment fragment, ViewState state, boolean refreshAfter) {
			this.fragment=fragment;
			this.state = state;
			this.refreshAfter = refreshAfter;
		}

		@Override
		public void onGetAddrResult(MKAddrInfo result, int iError) {
			Log.i("msg", "onGetAddrResult");
			// A nonzero error code is only logged, so the item keeps whatever title it had before.
			if (iError != 0) {
				Log.i("msg", String.format("错误号：%d", iError));
			} else {
				int type = result.type;
				// Results of any other type are ignored without touching the state or the list.
				if (result.type == 1) {
					// 反地理编码：通过坐标点搜索详细地址以及周边poi
					MKGeocoderAddressComponent component = result.addressComponents;
					// The title is district and street joined by a slash, so district A and street
					// B give "A/B"; this is the text the adapter shows as the address.
					state.setTitle(component.district + "/"
							+ component.street);
					// Every entry's result refreshes the list, because results may arrive in any
					// order.
					NearbySeekFragment.adapter.refreshFilter();// 重新加载Adapter数据

				}

			}
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult result, int iError) {
			Log.i("msg", "onGetBusDetailResult");
		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
			Log.i("msg", "onGetDrivingRouteResult");

		}

		@Override
		public void onGetPoiDetailSearchResult(int type, int iError) {
			Log.i("msg", "onGetPoiDetailSearchResult");
		}

		@Override
		public void onGetPoiResult(MKPoiResult result, int type, int iError) {
			Log.i("msg", "onGetPoiResult");
		}

		@Override
		public void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {
			Log.i("msg", "onGetShareUrlResult");
		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult result, int iError) {
			Log.i("msg", "onGetSuggestionResult");
		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
			Log.i("msg", "onGetTransitRouteResult");
		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
			Log.i("msg", "onGetWalkingRouteResult");

		}

	}
