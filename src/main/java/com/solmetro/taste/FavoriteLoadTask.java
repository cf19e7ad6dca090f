/*
 * Loads the user's favorite stores for ShoucangListActivity and shows them. The constructor opens
 * a spinner, so it shows as soon as the task is built. The worker thread fetches favorites and
 * food styles into activity fields. onPostExecute hides the spinner, then either shows the empty
 * image or builds a DishListAdapter over those fields and attaches FavoriteItemClickListener.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import android.view.View;
import com.solmetro.classes.DishListAdapter;

import java.util.List;

class FavoriteLoadTask extends AsyncTask<Void, Void, List<StoreInfo>> {
	final ShoucangListActivity activity;
	ProgressDialog progressDialog;

	FavoriteLoadTask(ShoucangListActivity activity) {
		this.activity = activity;
		// Shows a spinner dialog as soon as the task is built. showFavorites dismisses
		// it whatever the result.
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage("请稍等");
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.show();
	}

	/**
	 * Runs on the worker thread. Favorites are fetched by the user's id. Food styles come from
	 * the app cache, or are fetched and then cached.
	 */
	protected List<StoreInfo> loadFavorites(Void[] params) {
		ServiceClient apiClient = new ServiceClient(ServerConfig.serviceUrl);
		List favorites = apiClient.getStoreLikesByUser(this.activity.app
				.getUserId());
		// Written to the activity from the worker thread; the adapter built later reads this field
		// rather than the returned list.
		this.activity.favorites = favorites;
		// Food styles are fetched only when the app has none, and the fetched list is cached as it
		// came back.
		if (this.activity.app.getFoodStyles() == null) {
			this.activity.selectedFavorites = apiClient.getStoreTypes();
			this.activity.app
					.setFoodStyles(this.activity.selectedFavorites);
		} else {
			this.activity.selectedFavorites = activity.app.getFoodStyles();
		}

		return favorites;
	}

	protected void showFavorites(List result) {
		this.progressDialog.dismiss();
		// Null and empty lists are treated alike, so the adapter and item listener are set up only
		// when there is at least one favorite.
		if ((result == null) || (result.size() == 0)) {
			this.activity.emptyImage.setVisibility(View.VISIBLE);
			this.activity.dataLayout.setVisibility(View.GONE);
		} else {
			this.activity.emptyImage.setVisibility(View.GONE);
			this.activity.dataLayout.setVisibility(View.VISIBLE);
			this.activity.favoriteAdapter = new DishListAdapter(
					this.activity, this.activity.favorites,
					this.activity.selectedFavorites);
			this.activity.favoriteList.setAdapter(this.activity.favoriteAdapter);
			this.activity.favoriteList.setOnItemClickListener(new FavoriteItemClickListener(this));
		}
	}

	@Override
	protected List<StoreInfo> doInBackground(Void... params) {
		return loadFavorites(params);
	}

	@Override
	protected void onPostExecute(List<StoreInfo> result) {
		showFavorites(result);
	}
}
