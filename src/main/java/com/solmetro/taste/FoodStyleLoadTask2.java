/*
 * Loads the food-style categories off the UI thread, taking the copy cached on the app object or,
 * if there is none, fetching store types through ServiceClient. Back on the UI thread it groups
 * the list, adds a header and caches it, then installs it in the category spinner together with a
 * selection listener.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class FoodStyleLoadTask2 extends AsyncTask<Void, Void, Integer> {
final StoresListActivity activity;
	FoodStyleLoadTask2(StoresListActivity stores) {
		super();
		activity=stores;
	}

	@Override
	protected Integer doInBackground(Void... params) {	
		if (activity.app.getFoodStyles()==null) {
			ServiceClient client = new ServiceClient();
			activity.initialStores = client.getStoreTypes();
			if (activity.initialStores == null) {
				// 0 marks a failed fetch; onPostExecute then only shows a network error toast and
				// leaves the spinner as it was.
				return 0;
			}
		} else {
			activity.initialStores = activity.app.getFoodStyles();
		}
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result == 0) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			// A list whose first entry already has id 0 is taken as already grouped and headed, so
			// a cached list is not grouped or prefixed a second time.
			if (activity.initialStores.isEmpty()
					|| ((Choice) activity.initialStores.get(0)).getId() != 0) {
				activity.initialStores = StoresListActivity.groupCategories(activity.initialStores);
				// The header Choice has id 0 and sits at position 0, which is the position
				// selected below.
				activity.initialStores.add(0, new Choice(0, "菜系"));
				activity.app.setFoodStyles(activity.initialStores);
			}
			FoodStyleAdapter adapter2 = new FoodStyleAdapter(activity, activity, activity.initialStores);
			activity.categorySpinner.setAdapter(adapter2);

			// Passing false selects index 0 without animating the change.
			activity.categorySpinner.setSelection(0, false);
			activity.categorySpinner.setOnItemSelectedListener(new FoodStyleSelectListener(this));
		}
	}
}
