/*
 * Fetches the current user's answer list in the background, caches it on the app and opens
 * MyAnswerListActivity with isSure set to false.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

class SeekArroundListTask extends AsyncTask<Void, Void, List> {
	SeekArroundPFActivity activity;
	SeekArroundListTask(SeekArroundPFActivity activity){
		this.activity = activity;
	}
	@Override
	protected List doInBackground(Void... params) {
		ServiceClient service = new ServiceClient(ServerConfig.serviceUrl);
		List result = service.getAnswerListByUserId(activity.app.getUserId());
		return result;
	}
	@Override
	protected void onPostExecute(List result) {
		// A null result is cached as well, and the next screen opens either way.
		activity.app.setCacheList(result);
		Intent intent = new Intent(activity, MyAnswerListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSure", false);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
