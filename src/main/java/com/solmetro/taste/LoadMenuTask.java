/*
 * Loads the store list in the background. Back on the UI thread, it either shows a network error
 * or refreshes the list and attaches a fresh LoadMoreScrollListener.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.ApiClient;

class LoadMenuTask extends AsyncTask<Void, Void, Integer> {

	final TakeAwayStoresListActivity activity;
	LoadMenuTask(TakeAwayStoresListActivity realActivity) {
		activity = realActivity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// Only page 0 fetches. Otherwise the existing stores are judged as they are.
		if (activity.page == 0) {
			// The level is read before the request and compared after it, so a response that
			// returns after the current city's level has changed is dropped instead of parsed.
			Object level = activity.app.getCurrentCity().getLevel();
			String ret = ApiClient.postStoreIds(activity.areaFilter.getMenus());
			System.out.println("餐厅列表" + ret);
			if (level.equals(activity.app.getCurrentCity().getLevel())) {// 判断切换城市单例是否一致
				activity.parseStores(ret);
			}
		}
		if (activity.stores == null) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Result 0 means stores is still null. The adapter is only notified when stores exists, since
	 * StoresAdapter.getCount reads its size.
	 */
	protected void showLoadResult(Integer result) {
		if (result == 0) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			activity.refreshList.d();
			activity.refreshList.e();
			activity.footerView.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
			activity.listView.setOnScrollListener(new LoadMoreScrollListener(this));
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		showLoadResult(result);
	}
}
