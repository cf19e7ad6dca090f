/*
 * Fetches the user's list through getMyPleaseFoodList in the background and stores it in the
 * activity's dataList. On the main thread it then wraps that list in a new PfAdapter, keeps the
 * adapter in adapterHolder and sets it on the list view.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class PfLoadTask extends AsyncTask<Void, Void, Void> {
	final MyPfActivity activity;
	
	PfLoadTask(MyPfActivity pfActivity) {
		activity = pfActivity;
	}
	
	protected Void loadOrders(Void... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		activity.dataList = client.getMyPleaseFoodList(activity.app.getUserId());
		return null;
	}
	
	protected void showOrders(Void result) {
		// The adapter holds the same list object as dataList, so later removals from dataList show
		// after notifyDataSetChanged on adapterHolder.
		activity.adapterHolder = new PfAdapter(activity, activity.dataList);
		activity.listView.setAdapter(activity.adapterHolder);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return loadOrders(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		showOrders(result);
	}
}
