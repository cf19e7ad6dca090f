/*
 * Reloads the current user's photo list. The constructor shows a spinner, and the background step
 * fetches the list for the app's user id and calls refreshPhotoData. The UI step dismisses the
 * dialog and, on success, sorts the list with activity.comparator, installs a fresh
 * PhotoGridAdapter2 and item click listener, clears PhotoCache and redraws.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmetro.util.PhotoCache;

import java.util.Collections;

class LoadPhotosTask extends AsyncTask<Void, Void, Boolean> {
	final UserPhotoActivity activity;

	public LoadPhotosTask(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在加载...");
		activity.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	protected Boolean loadUserPhotos(Void... params) {
		ServiceClient client = new ServiceClient();
		// The list is assigned on the worker thread; a null return means failure and skips
		// refreshPhotoData.
		activity.photos = client
				.getPicturesFromPhotos(activity.app.getUserId() + "");
		if (activity.photos != null) {
			activity.refreshPhotoData();
			return true;
		}
		return false;
	}

	protected void onPhotosLoaded(Boolean result) {
		activity.progressDialog.dismiss();
		if (!result) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			Collections.sort(activity.photos, activity.comparator);

			activity.adapter = new PhotoGridAdapter2(activity);
			activity.photoGrid.setAdapter(activity.adapter);
			activity.photoGrid
					.setOnItemClickListener(activity.itemClickListener);
			PhotoCache.clear();
			activity.renderGrid();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadUserPhotos(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onPhotosLoaded(result);
	}
}
