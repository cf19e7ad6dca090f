/*
 * Deletes one photo: the constructor shows a spinner dialog, the background step asks the server
 * to delete the given path and, on success, drops it from the activity's photo repo, and the UI
 * step dismisses the dialog and then either shows a network error or removes the matching items
 * from activity.photos and redraws the grid.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmetro.classes.FeedItem;

import java.util.ArrayList;
import java.util.List;

class DeletePhotoTask extends AsyncTask<String, Void, Boolean> {
	final UserPhotoActivity activity;
	/**
	 * Set only when the server delete succeeds, on the worker thread, and read back on the UI
	 * thread to find the items whose title equals it.
	 */
	private String deletedPath;

	public DeletePhotoTask(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在删除...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	protected Boolean deletePhoto(String... params) {
		Boolean b = new ServiceClient().deleteImageFromPhotos(params[0]);
		if (b) {
			deletedPath = params[0];
			activity.getPhotoRepo().removeUserPhoto(activity.userId,
					params[0]);
		}

		return b;
	}

	protected void showDeleteResult(Boolean b) {
		activity.progressDialog.dismiss();
		if (!b) {
			ChatUtil.showNetworkErrorToast(activity);
			return;
		} else {
			List<FeedItem> temps = new ArrayList<FeedItem>();
			for (FeedItem fe : activity.photos) {
				if (fe.getTitle().equals(deletedPath)) {
					temps.add(fe);
				}
			}
			activity.photos.removeAll(temps);
			activity.renderGrid();
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return deletePhoto(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showDeleteResult(result);
	}
}
