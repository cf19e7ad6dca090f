/*
 * Asks the server, in the background, to delete a started meal by its index. The result is
 * discarded because StartedPfMenuListener has already removed the row locally.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class DeleteStartedPfTask extends AsyncTask<Integer, Void, String> {
	final MyStartedPFActivity activity;

	DeleteStartedPfTask(MyStartedPFActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Integer... integer) {
		return new ServiceClient(ServerConfig.serviceUrl).deletePf(integer[0]);
	}

}
