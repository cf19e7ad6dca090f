package com.solmetro.taste;

import android.os.AsyncTask;

/**
 * “约饭”页：在后台读取我的约饭列表（ViewState），完成后显示。
 */
class LoadCommentsTask extends AsyncTask<Void, Void, Void> {

	final MainTabFragment fragment;

	LoadCommentsTask(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.restaurantList = new ServiceClient().getMyPleaseFoodList(fragment.app.getUserId());
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (fragment.restaurantList != null) {
			fragment.restaurantListView.setAdapter(new RestaurantAdapter(fragment,
					fragment.restaurantList));
		}
	}
}
