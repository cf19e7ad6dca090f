/*
 * Receives route search results for StoreLuxianActivity and chains them in a fixed order. A
 * transit result starts a walking search, and a walking result starts a driving search, whether
 * the earlier search succeeded or failed. Each successful result fills its list once, through a
 * new adapter stored on the activity. A failure shows a toast chosen from the activity's
 * routeDistance. Every chained search uses the current city's title at both ends with the
 * activity's startNode and endNode.
 */
package com.solmetro.taste;

import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class StoreRouteSearchListener implements MKSearchListener {
	final StoreLuxianActivity activity;

	StoreRouteSearchListener(StoreLuxianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int error) {
		// Only failures show anything here, with the numeric error code in the toast text.
		if (error != 0) {
			String str = String.format("错误号：%d", error);
			Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
		// Uses the same distance-based messages as the route callbacks, but starts no further
		// search.
		if ((error != 0) || (result == null)) {
			if (this.activity.routeDistance < 1000.0D) {
				Toast.makeText(this.activity, "距离太近，未能找到结果", Toast.LENGTH_SHORT).show();
			} else if (this.activity.routeDistance > 15000.0D) {
				Toast.makeText(this.activity, "距离太远，未能找到结果", Toast.LENGTH_SHORT).show();
			} else
				Toast.makeText(this.activity, "未能找到结果", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		// Error 4 returns with no toast and no adapter change.
		if (error == 4)
			return;
		if ((error != 0) || (result == null)) {
			// Below 1000 gives the too-close message and above 15000 the too-far one. Anything
			// between, including exactly 1000 or 15000, gives the plain not-found message. For
			// example, a routeDistance of 800.0 gives too close and 20000.0 gives too far.
			if (this.activity.routeDistance < 1000.0D) {
				Toast.makeText(this.activity, "距离太近，未能找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			if (this.activity.routeDistance > 15000.0D) {
				Toast.makeText(this.activity, "距离太远，未能找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(this.activity, "未能找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// An adapter is created only when none exists, so a later driving result does not replace
		// the list already shown.
		if (this.activity.drivingRouteAdapter == null) {
			this.activity.drivingRouteAdapter = new DrivingRouteAdapter(this.activity, result);
			this.activity.routeListTwo.setAdapter(this.activity.drivingRouteAdapter);
		}
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
		// Returning on error 4 here also skips the walking search, so the chain stops at transit.
		if (error == 4)
			return;
		if ((error != 0) || (result == null)) {
			// The walking search starts before the toast branches, so a transit failure still
			// moves on to walking whichever message appears.
			this.activity.search.walkingSearch(this.activity.app.getCurrentCity().getTitle(), this.activity.startNode, this.activity.app.getCurrentCity().getTitle(), this.activity.endNode);
			if (this.activity.routeDistance < 1000.0D) {
				Toast.makeText(this.activity, "距离太近，未能找到结果", Toast.LENGTH_SHORT).show();
				return;
			} 
			if (this.activity.routeDistance > 15000.0D) {
				Toast.makeText(this.activity, "距离太远，未能找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(this.activity, "未能找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// The walking search sits inside this guard, so among successful transit results only the first starts it.
		if (this.activity.publicRouteAdapter == null) {
			this.activity.publicRouteAdapter = new TransitRouteAdapter2(this.activity, result);
			this.activity.routeListOne.setAdapter(this.activity.publicRouteAdapter);
			// once transit routes are shown, chain the walking search
			this.activity.search.walkingSearch(this.activity.app.getCurrentCity().getTitle(), this.activity.startNode, this.activity.app.getCurrentCity().getTitle(), this.activity.endNode);
		}
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
		if ((error != 0) || (result == null)) {
			// A walking failure likewise still starts the driving search, so the driving list can
			// fill even when walking found nothing.
			this.activity.search.drivingSearch(this.activity.app.getCurrentCity().getTitle(), this.activity.startNode, this.activity.app.getCurrentCity().getTitle(), this.activity.endNode);
			if (this.activity.routeDistance < 1000.0D) {
				Toast.makeText(this.activity, "距离太近，未能找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			if (this.activity.routeDistance > 15000.0D) {
				Toast.makeText(this.activity, "距离太远，未能找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(this.activity, "未能找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// The driving search sits inside this guard, so among successful walking results only the first starts it.
		if (this.activity.walkingRouteAdapter == null) {
			this.activity.walkingRouteAdapter = new WalkingRouteAdapter(this.activity, result);
			this.activity.routeListThree.setAdapter(this.activity.walkingRouteAdapter);
			// once walking routes are shown, chain the driving search
			this.activity.search.drivingSearch(this.activity.app.getCurrentCity().getTitle(), this.activity.startNode, this.activity.app.getCurrentCity().getTitle(), this.activity.endNode);
		}
	}
}
