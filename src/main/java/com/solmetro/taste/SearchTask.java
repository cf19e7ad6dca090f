/*
 * Searches stores in the current city for the activity's keyword on a background thread, then
 * binds the results to the list. The constructor runs on the calling thread and shows the wait
 * layout. doInBackground calls searchShops, which returns null when there is no network.
 * onPostExecute hands the list to showResults, which shows the sorry view for null or empty
 * results and otherwise binds a ShopListAdapter.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import java.util.List;

class SearchTask extends AsyncTask<Void, Integer, List> {

	final Sousuo searchActivity;

	ProgressDialog progressDialog = null;
	int pageOffset = 0;
	int pageSize = 1;
	int resultCount = 0;
	boolean canSearch = true;

	SearchTask(Sousuo searchActivity) {
		super();
		this.searchActivity = searchActivity;
		// Network availability is checked once, when the task is built, not when it runs.
		canSearch = searchActivity.app.isNetworkAvailable();
		// Display wait layout
		searchActivity.waitLayout.setVisibility(View.VISIBLE);
		// Hide sorry view
		searchActivity.sorryView.setVisibility(View.GONE);
	}

	protected List searchShops(Void... params) {
		List shops = null;

		// Offline, shops stays null, and showResults reports this as a network error.
		if (canSearch) {
			ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
			// The results are also stored in the activity's items field from this background
			// thread.
			searchActivity.items = client.searchStoresInCity(
					searchActivity.app.getLatitude(), searchActivity.app.getLongitude(),
					searchActivity.keyword, searchActivity.app.getCurrentCity()
							.getLevel());
			shops = searchActivity.items;
		}
		return shops;
	}

	protected void reportProgress(Integer... values) {
	}

	protected void showResults(List results) {
		searchActivity.waitLayout.setVisibility(View.GONE);
		if (results == null) {
			ChatUtil.showNetworkErrorToast(searchActivity);
			// Show sorry view
			searchActivity.sorryView.setVisibility(View.VISIBLE);
		} else {
			// An empty list still gets an adapter, so earlier rows are replaced by an empty list.
			if (results.size() == 0) {
				// Show sorry view
				searchActivity.sorryView.setVisibility(View.VISIBLE);
			}
			// Sort this task's own results, which back the adapter rows.
			ListUtils.sort(results);
			searchActivity.resultAdapter = new ShopListAdapter(
					searchActivity, results);
			searchActivity.resultList.setAdapter(searchActivity.resultAdapter);
		}
	}

	@Override
	protected List doInBackground(Void... params) {
		return searchShops(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}

	@Override
	protected void onPostExecute(List result) {
		showResults(result);
	}

}
