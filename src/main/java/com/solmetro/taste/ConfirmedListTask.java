/*
 * Loads the confirmed answer list for one item index off the main thread, stores it as the app's
 * cache list, and then opens PfAnswerlistActivity with isSure set to true.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

class ConfirmedListTask extends AsyncTask<Integer, Void, List> {
	final MyPfActivity activity;
	
	ConfirmedListTask(MyPfActivity pfActivity) {
		activity = pfActivity;
	}
	
	protected List loadConfirmedList(Integer... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		// Only params[0] is read, so execute must pass at least one non-null Integer index.
		List list = client.getAnswerListSureById(params[0].intValue());
		return list;
	}
	
	protected void openConfirmedList(List result) {
		// The list reaches the next screen through the app object, not the Intent; only the isSure
		// flag goes in the extras.
		activity.app.setCacheList(result);
		Intent intent = new Intent(activity, PfAnswerlistActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSure", true);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	@Override
	protected List doInBackground(Integer... params) {
		return loadConfirmedList(params);
	}
	
	@Override
	protected void onPostExecute(List result) {
		openConfirmedList(result);
	}
}
