/*
 * Deletes the favorites marked in the activity's shared list. The worker thread calls the service
 * for each marked item, then the UI thread applies the outcome. On success the marked items are
 * dropped, select mode ends, the delete bar gives way to the delete button, and the list is
 * redrawn. On failure nothing is removed and a failure toast shows.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class FavoriteDeleteTask extends AsyncTask<Integer, Void, Boolean> {

	final ShoucangListActivity activity;

	FavoriteDeleteTask(ShoucangListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the worker thread. Calls delLikeStore once per marked item with the user's id and
	 * that item's type, and reports success only if every call succeeded.
	 */
	protected Boolean deleteSelected(Integer[] params) {
		ServiceClient api = new ServiceClient(ServerConfig.serviceUrl);
		// Because &= does not short-circuit, the service is still called for the remaining marked
		// items after one call fails.
		boolean deleted = true;
		for (int i = 0; i < activity.favorites.size(); i++) {
			if (((StoreInfo) activity.favorites.get(i)).isFavorite())
				deleted &= api.delLikeStore(activity.app.getUserId(),
						((StoreInfo) this.activity.favorites.get(i)).getType());
		}
		return deleted;
	}

	protected void showDeleteResult(Boolean success) {
		if (success.booleanValue()) {
			for (int i = 0; i < this.activity.favorites.size(); i++)
				if (((StoreInfo) this.activity.favorites.get(i)).isFavorite()) {
					this.activity.favorites.remove(i);
					// Steps back after a removal so the item that slid into index i is checked
					// too; with marked items at 2 and 3, skipping this would leave the one at 3.
					i--;
				}
			if (this.activity.favoriteAdapter != null)
				this.activity.favoriteAdapter.setSelectMode(false);
			this.activity.deleteBar.setVisibility(View.GONE);
			this.activity.deleteButton.setVisibility(View.VISIBLE);
			if (this.activity.favoriteAdapter != null)
				this.activity.favoriteAdapter.notifyDataSetChanged();
			Toast.makeText(this.activity, "删除成功", 1000).show();
		} else {
			Toast.makeText(this.activity, "删除不成功", 1000).show();
		}

	}

	@Override
	protected Boolean doInBackground(Integer... params) {
		return deleteSelected(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showDeleteResult(result);
	}
}
