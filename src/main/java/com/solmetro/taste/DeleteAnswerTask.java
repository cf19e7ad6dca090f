/*
 * Asks the service to delete the answer identified by two ids. Afterwards it removes the first
 * adapter item whose pendingInfo user id equals the second id and refreshes the list.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class DeleteAnswerTask extends AsyncTask<Integer, Integer, String> {
	int firstId, secondId;
	final PfAnswerlistActivity activity;
	
	DeleteAnswerTask(final PfAnswerlistActivity val, int first, int second) {
		activity = val;
		firstId = first;
		secondId = second;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		String result = client.deleteAnswer(firstId, secondId);
		return result;
	}
	
	protected void onPostExecute(String result) {
		for (int i = 0; i < activity.adapterItems.size(); i++) {
			AnswerItem ditem = activity.adapterItems.get(i);
			if (ditem.pendingInfo.getUserId() == secondId) {
				activity.adapterItems.remove(i);
				activity.adapter.notifyDataSetChanged();
				// The loop stops at the first match, so only one row is removed even if several
				// rows share that id.
				break;
			}
		}
	}
}
