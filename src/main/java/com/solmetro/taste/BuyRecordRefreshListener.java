package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * Pull-down on the buy-record list reloads the records with LoadPfListTask.
 */
class BuyRecordRefreshListener implements r {

	final BuyRecordActivity activity;

	BuyRecordRefreshListener(BuyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j view) {
		// The task appends to records, so the list is emptied first.
		activity.records.clear();
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
		new LoadPfListTask(activity).execute();
	}

	@Override
	public void b(j view) {
	}
}
