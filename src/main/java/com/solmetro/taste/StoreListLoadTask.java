/*
 * Reloads SeleteStoreActivity's stores. The worker thread calls endSession for three keys, then
 * picks a query. With no district filter it gets nearby stores when the current and located city
 * levels match, otherwise the current city's stores. With a district set, it gets that area's
 * stores. The result lands in storeData, and the task returns 0 when it is null.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class StoreListLoadTask extends AsyncTask<Void, Void, Integer> {

	final SeleteStoreActivity activity;

	StoreListLoadTask(final SeleteStoreActivity activity) {
		this.activity = activity;
	}

	protected Integer fetchStores(Void[] params) {
		final ServiceClient api = new ServiceClient();
		api.endSession(this.activity.deviceId, "城市");
		api.endSession(this.activity.deviceId, "区域");
		api.endSession(this.activity.deviceId, "周边");

		if (this.activity.districtFilter == 0) {
			if (this.activity.app.getCurrentCity().getLevel() == this.activity.app.getLocaCity().getLevel())
				this.activity.storeData = api.getNearbyStores(
						this.activity.app.getLatitude(), this.activity.app.getLongitude(),
						this.activity.deviceId);
			else {
				this.activity.storeData = api.getCityStores(
						this.activity.app.getLatitude(), this.activity.app.getLongitude(),
						this.activity.deviceId,
						this.activity.app.getCurrentCity().getLevel());
			}
		} else
			this.activity.storeData = api.getAreaStores(
					this.activity.app.getLatitude(), this.activity.app.getLongitude(),
					this.activity.deviceId, this.activity.districtFilter);

		if (this.activity.storeData == null)
			return Integer.valueOf(0);

		return Integer.valueOf(1);
	}

	protected void showResult(Integer result) {
		this.activity.refreshList.onPullDownRefreshComplete();
		this.activity.refreshList.onPullUpRefreshComplete();
		// Runs before the result check, so pull-up loading stays enabled after a failed load as
		// well.
		this.activity.refreshList.setHasMoreData(true);
		if (result.intValue() == 0) {
			ChatUtil.showNetworkErrorToast(this.activity);
		} else {
			SeleteStoreActivity.sortByDistance(this.activity.storeData);

			// Emptied first so applyFilter starts from no stores rather than the previous load's.
			this.activity.filteredStores.clear();
			this.activity.applyFilter(false);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return fetchStores(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		showResult(result);
	}
}
