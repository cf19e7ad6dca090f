/*
 * Handles two views by id. The back view finishes the activity, and the search icon hands the
 * current stores list to the app through setCacheList before opening Sousuo.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class TitleBarClickListener implements View.OnClickListener {

	final TakeAwayStoresListActivity activity;

	TitleBarClickListener(TakeAwayStoresListActivity realActivity) {
		activity = realActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_cantingliebiao_back:
			activity.finish();
			break;
		case R.id.iv_cantingsousuo:
			activity.app.setCacheList(activity.stores);
			Intent intent = new Intent(activity, Sousuo.class);
			activity.startActivity(intent);
			break;
		}
	}
}
