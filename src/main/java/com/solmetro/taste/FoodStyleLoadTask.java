/*
 * Gets the food-style list for SeleteStoreActivity, from the app cache or the service, and fills
 * the category spinner with it. The worker thread leaves the list in cachedStores and returns 0
 * when the fetch gave null, 1 otherwise. On the UI thread 0 shows a network error toast. 1 builds
 * the spinner, selects entry 0 and attaches FoodStyleSelectedListener.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class FoodStyleLoadTask extends AsyncTask<Void, Void, Integer> {

	final SeleteStoreActivity activity;

	FoodStyleLoadTask(SeleteStoreActivity activity) {
		this.activity = activity;
	}

	protected Integer loadFoodStyles(Void[] params) {
		if (this.activity.app.getFoodStyles() == null) {
			ServiceClient api = new ServiceClient();
			activity.cachedStores = api.getStoreTypes();
			if (activity.cachedStores == null)
				return 0;
		} else {
			activity.cachedStores = this.activity.app.getFoodStyles();
		}
		return 1;
	}

	protected void showFoodStyles(Integer result) {
		if (result == 0)
			ChatUtil.showNetworkErrorToast(this.activity);
		else {
			// Runs on the UI thread. A list without the Choice with id 0 at index 0 is grouped and
			// that Choice is put there, then stored in the app.
			if (activity.cachedStores.isEmpty()
					|| ((Choice) activity.cachedStores.get(0)).getId() != 0) {
				activity.cachedStores = StoresListActivity.groupCategories(
						activity.cachedStores);
				activity.cachedStores.add(0, new Choice(0, "菜系"));
			}

			// The list is stored after grouping, so a cached list already starts with the id-0
			// entry and a later load skips regrouping.
			activity.app.setFoodStyles(activity.cachedStores);
			StyleSpinnerAdapter adapter = new StyleSpinnerAdapter(
					this.activity, this.activity, activity.cachedStores);
			activity.categorySpinner.setAdapter(adapter);

			activity.categorySpinner.setSelection(0, false);
			activity.categorySpinner.setOnItemSelectedListener(new FoodStyleSelectedListener(
							this));
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadFoodStyles(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		showFoodStyles(result);
	}
}
