/*
 * Loads the user's purchase records and a second per-user list in the background. Both are turned
 * into ListItemState rows appended to activity.records, which are then sorted with the activity's
 * comparator. A BuyRecordAdapter is then bound on the UI thread. The result is 1 when at least one
 * list arrived and 0 when both came back null.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.FriendInfo;
import com.solmetro.classes.ListItemState;
import com.solmetro.classes.OrderDetail;

import java.util.Collections;
import java.util.List;

class LoadPfListTask extends AsyncTask<Void ,Integer, Integer> {
	final BuyRecordActivity activity;
	
	LoadPfListTask(final BuyRecordActivity val) {
		activity = val;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		ServiceClient client = new ServiceClient();
		activity.orders = client.getBuyRecordList(activity.app.getUserId());
		activity.baseJfList = client.getBaseJfList(activity.app.getUserId());
		
		boolean isOkay1 = false;
		boolean isOkay2 = false;
		if (null != activity.orders) {
			isOkay1 = true;
			for (OrderDetail od : (List<OrderDetail>) activity.orders) {
				ListItemState state = new ListItemState(od);
				// Rows built from OrderDetail get index 1, while rows from the second list get
				// index 0.
				state.setIndex(1);
				state.setTitle(od.getPhone());
				state.setSubtitle(od.getEmail());
				// Rows are added to whatever records already holds.
				activity.records.add(state);
			}
		}
		
		if (null != activity.baseJfList) {
			isOkay2 = true;
			for (FriendInfo jf : (List<FriendInfo>) activity.baseJfList) {
				ListItemState state = new ListItemState(jf);
				state.setIndex(0);
				state.setTitle(jf.getImgUrl());
				state.setSubtitle(jf.getCustomId());
				activity.records.add(state);
			}
		}
		
		int ret = (isOkay1 || isOkay2) ? 1 : 0;
		
		// Sorting happens on the worker thread, before the adapter is created.
		Collections.sort(activity.records, activity.comparator);
		
		return ret;
	}
	
	protected void onPostExecute(Integer result) {
		if (0 == result) {
			ChatUtil.showNetworkErrorToast(activity);
			activity.emptyText.setVisibility(View.VISIBLE);
		} else {
			// The empty message depends only on orders, so it still shows when there are no orders
			// even if the second list has entries.
			if (null == activity.orders || 0 == activity.orders.size()) {
				activity.emptyText.setVisibility(View.VISIBLE);
			} else {
				activity.emptyText.setVisibility(View.GONE);
			}
				
			activity.adapter = new BuyRecordAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
			activity.refreshList.d();			
			activity.refreshList.e();
		}
	}
}
