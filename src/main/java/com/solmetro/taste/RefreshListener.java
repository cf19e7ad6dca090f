/*
 * Feeds the pull-to-refresh list. a() resets offset to 0, marks a location refresh and starts the
 * location client, while b() runs NearbyListLoadRunnable on a new thread without resetting offset.
 */
package com.solmetro.taste;

class RefreshListener implements com.lee.pullrefresh.ui.r{

	final YouYouQuanActivity activity;

	RefreshListener(YouYouQuanActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(com.lee.pullrefresh.ui.j view) {// 顶部刷新
		activity.offset = 0;
		activity.isLocating = true;
		activity.locationClient.start();
	}

	@Override
	public void b(com.lee.pullrefresh.ui.j view) {
		new Thread(new NearbyListLoadRunnable(activity)).start();

	}
	
}
