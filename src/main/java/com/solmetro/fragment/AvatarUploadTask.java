/*
 * Uploads a local image as the user's avatar off the UI thread, and on success stores the returned
 * URL in the app state and shows it in the fragment's avatar view. The constructor shows a spinner
 * at once. doInBackground checks, encodes and uploads the file, and onProgressUpdate retitles the
 * spinner as the upload starts. onPostExecute closes the spinner and reports 0 as failure and 1 as
 * success.
 */
package com.solmetro.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmetro.taste.ApiClient;
import com.solmetro.taste.CaicaiwoshishuiActivity;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadTask extends AsyncTask<Void, Integer, Integer> {
	final PersonCenterFragment fragment;

	/**
	 * Holds the raw server reply first, then the URL parsed out of it; onPostExecute reads it
	 * again.
	 */
	String uploadedUrl;

	private ProgressDialog progressDialog;
	String imagePath;

	AvatarUploadTask(PersonCenterFragment fragment, String imagePath) {
		super();
		this.fragment = fragment;
		this.imagePath = imagePath;
		progressDialog = new ProgressDialog(fragment.activity);
		progressDialog.setTitle("正在检查");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		Integer result = -1;
		// The extension runs from the last dot onward, so "/sd/a.b/face.jpg" gives ".jpg". Only
		// that exact lowercase string passes, so ".JPG" or ".png" return 0 before any network
		// work.
		String extension = imagePath
				.substring(imagePath.lastIndexOf("."));
		ApiClient client = new ApiClient();
		if (!".jpg".equals(extension)) {
			result = 0;
			return result;
		}

		String imageBase64 = CaicaiwoshishuiActivity
				.imageFileToBase64(imagePath);
		if (imageBase64 == null) {
			result = 0;
			return result;
		}
		// Triggers onProgressUpdate on the UI thread, so the title changes before the upload call
		// blocks.
		publishProgress(0);
		uploadedUrl = client.updatePicture("user," + fragment.app.getUserId(),
				imageBase64, extension, "test");
		try {
			// The reply is JSON whose Update_PictrueResult field carries the new URL; an
			// unparsable reply or a missing field ends as failure 0.
			JSONObject obj = new JSONObject(uploadedUrl);
			uploadedUrl = obj.getString("Update_PictrueResult");
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
		// The URL is written both as the picture URL and as the user info's signature, then
		// persisted, so readers of either see the new avatar.
		fragment.app.setUserPicUrl(uploadedUrl);
		fragment.app.getUserInfo()
				.setSignature(uploadedUrl);
		fragment.app.saveUserPrefs();
		result = 1;

		return result;
	}


	@Override
	protected void onPostExecute(Integer result) {
		progressDialog.cancel();
		if (result == 0)
			new AlertDialog.Builder(fragment.activity).setTitle("错误")
					.setMessage("上传不成功.").setPositiveButton("确定", null).create()
					.show();
		else if (result == 1) {
			new AlertDialog.Builder(fragment.activity).setTitle("提示")
					.setMessage("上传成功.").setPositiveButton("确定", null).create()
					.show();
			fragment.imageLoader.displayCachedImage(
					uploadedUrl, fragment.avatarView, false);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressDialog.setTitle("正在上传图片");
	}
}
