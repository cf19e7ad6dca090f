/*
 * Loads the unconfirmed answer list for one item index off the main thread, stores it as the app's
 * cache list, and then opens PfAnswerlistActivity with isSure set to false.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

class UnconfirmedListTask extends AsyncTask<Integer, Void, List> {
	final MyPfActivity activity;
	
	UnconfirmedListTask(MyPfActivity pfActivity) {
		activity = pfActivity;
	}
	
	protected List loadUnconfirmedList(Integer... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		// Only params[0] is read, so execute must pass at least one non-null Integer index.
		List list = client.getAnswerListById(params[0].intValue());
		return list;
	}
	
	protected void openUnconfirmedList(List result) {
		activity.app.setCacheList(result);
		Intent intent = new Intent(activity, PfAnswerlistActivity.class);
		Bundle bundle = new Bundle();
		// This false, against the true set in ConfirmedListTask, is the one extra that separates
		// the two lists; the list itself travels through the app's cache.
		bundle.putBoolean("isSure", false);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	@Override
	protected List doInBackground(Integer... params) {
		return loadUnconfirmedList(params);
	}
	
	@Override
	protected void onPostExecute(List result) {
		openUnconfirmedList(result);
	}
}
