/*
 * Loads the nearby list off the UI thread from the app's longitude and latitude, then ends the
 * pull-to-refresh and either shows a network error or installs a new PfListAdapter2.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

class NearbyLoadTask extends AsyncTask<Void, Void, Integer> {
	SeekArroundPFActivity activity;
	List tempList;
	List resultList;
	NearbyLoadTask(SeekArroundPFActivity activity){
		this.activity = activity;
	}
	@Override
	protected Integer doInBackground(Void... params) {
		tempList = new ArrayList();
		ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
		// The coordinates are passed as strings, longitude first.
		resultList = serviceClient.getZbpfList(String.valueOf(activity.app.getLongitude()), String.valueOf(activity.app.getLatitude()));
		if(resultList == null){
			return 0;
		}else{
			return 1;
		}
	}
	@Override
	protected void onPostExecute(Integer result) {
		activity.refreshList.onRefreshComplete();
		// A result of 0 means the service returned null.
		if(result == 0){
			ChatUtil.showNetworkErrorToast(activity);
		}else{
			PfListAdapter2 adapter = new PfListAdapter2(activity, resultList);
			activity.listView.setAdapter(adapter);
		}
	}
}
