/*
 * Fetches, in the background, the meals the current user started into MyStartedPFActivity.items.
 * On the UI thread it sorts them newest first by prefix date and attaches a new
 * StartedPfListAdapter. A null result shows a network-error toast and leaves the list as it was.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Collections;

class LoadStartedPfTask extends AsyncTask<Void, Void, Void> {
	final MyStartedPFActivity activity;

	LoadStartedPfTask(MyStartedPFActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ServiceClient sC = new ServiceClient(
				ServerConfig.serviceUrl);
		activity.items = sC.getMyPleaseFoodList(activity.app.getUserId());
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (activity.items == null) {
			Toast toast = Toast.makeText(activity, "网络异常",
					500);
			toast.show();
		} else {
			Collections
					.sort(activity.items, new StartedPfDateComparator(this));
			activity.adapter = new StartedPfListAdapter(activity,
					activity.items);
			activity.listView.setAdapter(activity.adapter);
		}
	}
}
