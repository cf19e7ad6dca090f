/*
 * Sends a delete request for one index through ServiceClient.deletePf in the background; the
 * returned string goes back to AsyncTask, and no onPostExecute here reads it.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class OrderStatusTask extends AsyncTask<Integer, Void, String> {
	final MyPfActivity activity;
	
	OrderStatusTask(MyPfActivity pfActivity) {
		activity = pfActivity;
	}
	
	protected String loadStatus(Integer... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		String tempS = client.deletePf(params[0].intValue());
		return tempS;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		return loadStatus(params);
	}
}
