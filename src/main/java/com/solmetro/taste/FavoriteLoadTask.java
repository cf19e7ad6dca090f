package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import android.view.View;
import com.solmetro.classes.DishListAdapter;

import java.util.List;

class FavoriteLoadTask extends AsyncTask<Void, Void, List<StoreInfo>> {
	final ShoucangListActivity activity;
	ProgressDialog progressDialog;

	FavoriteLoadTask(ShoucangListActivity paramShoucangListActivity) {
		this.activity = paramShoucangListActivity;
		// Shows a spinner dialog (style 0) as soon as the task is built. showFavorites dismisses
		// it whatever the result.
		this.progressDialog = new ProgressDialog(paramShoucangListActivity);
		this.progressDialog
				.setProgressStyle(0);
		this.progressDialog.setMessage("请稍等");
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.show();
	}

	/**
	 * Runs on the worker thread. Favorites are fetched by the user's id. Food styles come from
	 * the app cache, or are fetched and then cached.
	 */
	protected List<StoreInfo> loadFavorites(Void[] paramArrayOfVoid) {
		ServiceClient localApiClient = new ServiceClient(ServerConfig.serviceUrl);
		List localList = localApiClient.getStoreLikesByUser(this.activity.app
				.getUserId());
		this.activity.favorites = localList;
		if (this.activity.app.getFoodStyles() == null) {
			this.activity.selectedFavorites = localApiClient.getStoreTypes();
			this.activity.app
					.setFoodStyles(this.activity.selectedFavorites);
		} else {
			this.activity.selectedFavorites = activity.app.getFoodStyles();
		}

		return localList;
	}

	protected void showFavorites(List paramList) {
		this.progressDialog.dismiss();
		// null and empty both show the empty image. favoriteAdapter then stays unset, which is why
		// FavoriteActionClickListener null-checks it.
		if ((paramList == null) || (paramList.size() == 0)) {
			this.activity.emptyImage.setVisibility(View.VISIBLE);
			this.activity.dataLayout.setVisibility(View.GONE);
		} else {
			this.activity.emptyImage.setVisibility(View.GONE);
			this.activity.dataLayout.setVisibility(View.VISIBLE);
			this.activity.favoriteAdapter = new DishListAdapter(
					this.activity, this.activity.favorites,
					this.activity.selectedFavorites);
			this.activity.favoriteList.setAdapter(this.activity.favoriteAdapter);
			// The item listener is attached only when there is data.
			this.activity.favoriteList.setOnItemClickListener(new FavoriteItemClickListener(this));
		}
	}

	@Override
	protected List<StoreInfo> doInBackground(Void... paramArrayOfVoid) {
		return loadFavorites(paramArrayOfVoid);
	}

	@Override
	protected void onPostExecute(List<StoreInfo> paramList) {
		showFavorites(paramList);
	}
}
