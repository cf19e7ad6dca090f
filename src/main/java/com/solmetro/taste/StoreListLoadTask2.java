/*
 * Loads one page of stores in the background, then on the UI thread ends the pull refresh and
 * merges the page into the activity's lists. Before loading it ends three ServiceClient sessions
 * for the device, then chooses an ApiClient query by the activity's show type, passing location,
 * sort mode, city level, sort order and page index. A null result is returned as 0 and ends in a
 * network error toast.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreListLoadTask2 extends AsyncTask<Void, Void, Integer> {
	List results;
final StoresListActivity activity;
	StoreListLoadTask2(StoresListActivity stores) {
		super();
		activity=stores;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// 在后台开始下载网络数据
		ServiceClient client = new ServiceClient();
		
		client.endSession(activity.deviceId, "城市");
		client.endSession(activity.deviceId, "区域");
		client.endSession(activity.deviceId, "周边");
		ApiClient apiClient = new ApiClient();
		// Show types 2 and 3, 4 and 5, and 6 and 7 use the other-store query with a last argument
		// of 0, 1 and 2; every other show type uses getStoreListByFoodStyle.
		if (activity.showType==2||activity.showType==3) {
			results = apiClient.getOtherStoreListByFoodStyle(activity.app.getLatitude(), activity.app.getLongitude(), activity.sortMode,
					activity.app.getCurrentCity().getLevel(), activity.sortOrder, activity.pageIndex, 0);
		} else if (activity.showType==4||activity.showType==5) {
			results = apiClient.getOtherStoreListByFoodStyle(activity.app.getLatitude(), activity.app.getLongitude(),activity.sortMode,
					activity.app.getCurrentCity().getLevel(), activity.sortOrder, activity.pageIndex, 1);
		} else if (activity.showType==6||activity.showType==7) {
			results = apiClient.getOtherStoreListByFoodStyle(activity.app.getLatitude(), activity.app.getLongitude(), activity.sortMode,
					activity.app.getCurrentCity().getLevel(), activity.sortOrder, activity.pageIndex, 2);
		}
		else {
			results = apiClient.getStoreListByFoodStyle(activity.app.getLatitude(), activity.app.getLongitude(),activity.sortMode,
					activity.app.getCurrentCity().getLevel(), activity.sortOrder, activity.pageIndex);
		}
	
		if (results == null) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		// 当后台任务完成之后会回调此方法，更新界面
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		// More data is set to true after both success and failure, so pulling up can always
		// request another page.
		activity.refreshListView.setHasMoreData(true);
		if (result == 0) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			// Page 1 means a fresh load, so the old stores are dropped before the new ones are
			// added; later pages are appended. pageIndex advances only on success, so a failed
			// page is requested again next time.
			if (activity.pageIndex == 1) {
				activity.allStores.clear();
			}
			activity.pageIndex++;
			// Each page is sorted before it is appended, so sortByDistance orders stores within
			// one page, not across all of allStores.
			StoresListActivity.sortByDistance(results);
			activity.allStores.addAll(results);
			activity.filteredStores.clear();
			activity.applyDistanceFilter(false);
		}
	}
}
