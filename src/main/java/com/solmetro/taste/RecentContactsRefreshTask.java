/*
 * Reloads recent contacts synchronously in the constructor and switches between the empty view and
 * the list. After a one-second sleep in the background, it notifies the adapter again.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;

class RecentContactsRefreshTask extends AsyncTask<Void, Void, Void> {

	final RecentContactsActivity activity;
	
	RecentContactsRefreshTask(RecentContactsActivity activity) {
		this.activity = activity;
		// These steps touch views, so the task must be constructed on the UI thread.
		activity.loadRecentContacts();
		if (activity.contacts != null && activity.contacts.size() != 0) {
			activity.emptyView.setVisibility(View.GONE);
			activity.contactList.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.contactList.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {

			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		onRefreshed(result);
	}

	protected void onRefreshed(Void result) {
		activity.adapter.notifyDataSetChanged();
	}
	
}
