/*
 * Uploads the cached local photos. The constructor shows a spinner. The background step turns the
 * strings from activity.encodeBitmaps() into FeedItems carrying the user's details and uploads
 * them one at a time, publishing a message for each photo. The UI step dismisses the dialog,
 * toasts the success count, clears PhotoCache and starts LoadPhotosTask to reload the list.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.util.PhotoCache;
import com.solmetro.classes.FeedItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UploadPhotosTask extends AsyncTask<Void, String, Integer> {
	final UserPhotoActivity activity;

	UploadPhotosTask(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在上传...");
		activity.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	protected Integer uploadPhotos(Void... params) {
		int count = 0;
		ApiClient client = new ApiClient();

		List<String> urls = activity.encodeBitmaps();
		List<FeedItem> fes = new ArrayList<FeedItem>();
		for (String url : urls) {
			// Formatted with activity.dateFormat, the same format PhotoDateComparator parses when
			// ordering photos.
			String nowTime = activity.dateFormat.format(new Date());
			FeedItem fe = new FeedItem();
			fe.setCount(activity.app.getUserId());
			fe.setDate(url);
			fe.setTime(nowTime);
			fe.setName("");
			fe.setImageUrl(activity.app.getNickname());
			fe.setType(activity.app.getUserSex());
			fe.setLocation(activity.app.getUserPicUrl());
			fes.add(fe);
		}
		int index = 0;
		for (FeedItem fe : fes) {
			// One-element array used as an out parameter: it holds a default failure text that
			// uploadImageToPhotos may replace, and the message is published whether or not the
			// upload succeeded.
			String[] msg = { "上传失败" };
			if (client.uploadImageToPhotos(fe, msg)) {
				++count;
			}

			// index is the loop position, counted from 1, whether or not the upload succeeded.
			this.publishProgress("第" + (++index) + "张" + msg[0]);
		}

		return count;
	}

	protected void onUploadFinished(Integer count) {
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity, "上传成功" + count + "张图片",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		PhotoCache.clear();
		// Reloading replaces activity.photos with the server list, whatever the success count.
		new LoadPhotosTask(activity).execute();
	}

	protected void updateUploadMessage(String... msgs) {
		activity.progressDialog.setMessage(msgs[0]);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return uploadPhotos(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onUploadFinished(result);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		updateUploadMessage(values);
	}
}
