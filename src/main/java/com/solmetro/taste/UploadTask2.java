/*
 * AsyncTask that uploads each encoded bitmap of EditDynamicActivity as a FeedItem through
 * ApiClient.uploadImageToPhotos. It updates the spinner dialog's message after every image and
 * finally finishes the activity with a toast giving the number of successes. The FeedItem setters
 * carry other data than their names suggest: the user id in count, the encoded image in date, the
 * formatted time in time, the nickname in imageUrl, the sex in type and the picture URL in
 * location.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.classes.FeedItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UploadTask2 extends AsyncTask<Void, String, Integer> {
	private final EditDynamicActivity activity;

	UploadTask2(EditDynamicActivity activity) {
		super();
		this.activity = activity;

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在上传...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	protected Integer upload(Void... params) {
		ApiClient client = new ApiClient();
		List<FeedItem> feedItems = new ArrayList<FeedItem>();

		for (String image : activity.encodeBitmaps()) {
			// Each item is stamped, using the activity's dateFormat, with the time it was built
			// rather than the time it was uploaded.
			String date = activity.dateFormat.format(new Date());
			FeedItem photo = new FeedItem();
			photo.setCount(activity.app.getUserId());
			photo.setDate(image);
			photo.setTime(date);
			photo.setName("");
			photo.setImageUrl(activity.app.getNickname());
			photo.setType(activity.app.getUserSex());
			photo.setLocation(activity.app.getUserPicUrl());
			feedItems.add(photo);
		}

		int count = 0;
		int index = 0;
		for (FeedItem item : feedItems) {
			// A fresh one-element array for each image gives uploadImageToPhotos a slot for its
			// message; if the slot is left untouched, the default failure text remains.
			String[] error = new String[] { "上传失败" };
			if (client.uploadImageToPhotos(item, error)) {
				count++;
			}
			// The progress line names the image by its 1-based position, followed by the array's
			// text, and it is published whether or not that upload succeeded.
			publishProgress("第" + (++index) + "张" + error[0]);
		}

		// Only successes are counted, so 5 images with 2 failures return 3.
		return count;
	}

	protected void onUploaded(Integer size) {
		activity.progressDialog.dismiss();

		// The activity finishes after this toast even when no image succeeded.
		Toast toast = Toast.makeText(activity,
				"上传成功" + size + "张图片",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		activity.finish();
	}

	/**
	 * This is reached through onProgressUpdate on the UI thread, which is why it may change the
	 * dialog.
	 */
	protected void showProgress(String... message) {
		activity.progressDialog.setMessage(message[0]);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return upload(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onUploaded(result);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		showProgress(values);
	}
}
