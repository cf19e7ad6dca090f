package com.solmetro.taste;

import java.util.List;

class ListSyncRunnable implements Runnable {
	private List items;
	final YouYouQuanActivity activity;
	ListSyncRunnable(YouYouQuanActivity youYouQuanActivity,List items) {
		this.activity = youYouQuanActivity;
		// A null list falls back to the activity's shared dataList, so items is never left null
		// after construction.
		this.items = null;
		if(items == null){
			this.items = activity.dataList;
			
		} else {
			this.items = items;
		}
	}

	@Override
	public void run() {

	}
}
