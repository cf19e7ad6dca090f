/*
 * Searches stores in the current city by keyword and shows them. The worker thread sorts the
 * result, keeps it in the activity's allStores and returns it. The UI thread then sets a new
 * StoreListAdapter over that list on searchList, replacing any earlier adapter.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreSearchTask extends AsyncTask<Void, Void, List<StoreInfo>> {
	final SeleteStoreActivity activity;
	String keyword;

	StoreSearchTask(final SeleteStoreActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	protected List<StoreInfo> searchStores(Void[] params) {
		ServiceClient client = new ServiceClient();
		activity.allStores = client.searchStoresInCity(
				activity.app.getLatitude(), activity.app.getLongitude(), this.keyword,
				activity.app.getCurrentCity().getLevel());
		ListUtils.sort(activity.allStores);
		return activity.allStores;
	}

	protected void showResults(List stores) {
		activity.searchAdapter = new StoreListAdapter(
				activity, activity, stores);
		activity.searchList.setAdapter(activity.searchAdapter);
	}

	@Override
	protected List<StoreInfo> doInBackground(Void... params) {
		return searchStores(params);
	}

	@Override
	protected void onPostExecute(List<StoreInfo> result) {
		showResults(result);
	}
}
