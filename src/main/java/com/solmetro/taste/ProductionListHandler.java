/*
 * Reacts to ProductionLoadThread's message. Both codes call d and e on activity.refreshList; code
 * 0 then shows a network error toast, and code 1 sets a new ProductionListAdapter over
 * activity.productions.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class ProductionListHandler extends Handler {

	final ProductionListActivity activity;
	
	ProductionListHandler(ProductionListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.refreshList.d();
			activity.refreshList.e();
			ChatUtil.showNetworkErrorToast(activity);
			break;
		case 1:
			activity.refreshList.d();
			activity.refreshList.e();
			activity.adapter = new ProductionListAdapter(activity, activity.productions);
			activity.listView.setAdapter(activity.adapter);
			break;
		}
	}

}
