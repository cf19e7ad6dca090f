/*
 * Fetches nearby listings for the app's current longitude and latitude in the background and
 * stores them in activity.items. Back on the UI thread, it binds a new PfListAdapter over that
 * same list.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

/**
 * 加载周边的饭局的异步操作类。
 * 从服务器获取数据后，更新列表界面。
 * */
class LoadArroundTask extends AsyncTask<Void, Integer, Void> {
	
	final PfArroundActivity activity;
	
	LoadArroundTask(final PfArroundActivity val) {
		activity = val;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		// Longitude is passed before latitude, and both are passed as decimal strings.
		activity.items = client.getZbpfList(String.valueOf(activity.app.getLongitude()), String.valueOf(activity.app.getLatitude()));
		return null;
	}
	
	protected void onPostExecute(Void result) {
		PfListAdapter adapter = new PfListAdapter(activity, activity.items);
		activity.listView.setAdapter(adapter);	
	}
}
