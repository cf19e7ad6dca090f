/*
 * Uploads a chosen .jpg as the user's picture. The constructor shows a checking dialog,
 * uploadPhoto encodes and sends the file in the background, and onUploadResult reports the outcome
 * and shows the new picture. uploadPhoto returns 1 on success and 0 for any rejected or failed
 * step, and it keeps the new picture address in uploadResult for the main thread.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

// AsyncTask
/*Tries to upload the given .jpg photo as the user's picture.*/
class UploadPhotoTask extends AsyncTask {

	private ProgressDialog progressDialog;
	String photoPath;
	final GerenzhongxinActivity activity;
	String uploadResult;

	UploadPhotoTask(GerenzhongxinActivity activity, String path) {
		super();
		this.activity = activity;
		this.photoPath = path;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("正在检查");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}

	// Do in the background
	protected Integer uploadPhoto(Void... param) { 
		
		// The extension keeps its dot, so "/a.b/pic.jpg" gives ".jpg". The check below is
		// case-sensitive, so ".JPG" is rejected.
		String filetype = photoPath.substring(photoPath.lastIndexOf("."));

		ApiClient client = new ApiClient();
		
		if (!".jpg".equals(filetype)) {
			//只能上传后缀名是.jpg的图片，否则执行return 0;
			return 0;

		} else {
			String file = CaicaiwoshishuiActivity.imageFileToBase64(photoPath);

			if (file == null) {
				return 0;
			}

			// Switch the dialog title to uploading
			publishProgress(new Integer[] { 0 });
			// Then do upload and get result

			uploadResult = client
					.updatePicture("user," + activity.app.getUserId(), file,
							filetype, "test");
			try {
				// The reply is JSON whose Update_PictrueResult field holds the new picture
				// address; a reply that cannot be parsed counts as failure.
				JSONObject jsonObject = new JSONObject(uploadResult);
				uploadResult = jsonObject.getString("Update_PictrueResult");
			} catch (JSONException e1) {
				e1.printStackTrace();
				return 0;
			}
			// The new picture address is stored and saved to preferences before the success code
			// is returned.
			activity.app.setUserPicUrl(uploadResult);

			activity.app.saveUserPrefs();
			return 1;
		}
	}

	// Do after finished
	/*Shows appropriate error/success dialog.*/
	protected void onUploadResult(Integer result) {
		progressDialog.cancel();
		if (result == 0) {
			new AlertDialog.Builder(activity).setTitle("错误").setMessage("上传不成功.")
					.setPositiveButton("确定", null).create().show();
		} else if (result == 1) {
			new AlertDialog.Builder(activity).setTitle("提示").setMessage("上传成功.")
					.setPositiveButton("确定", null).create().show();
			activity.imageLoader.displayCachedImage(
					uploadResult, activity.photoImage, false);
		}
	}

	// Do while uploading
	/*Updates the progress dialog.*/
	protected void onUploadProgressUpdate(Integer... values) {
		// Only the title changes here; the progress values are ignored.
		progressDialog.setTitle("正在上传图片");
	}

	@Override
	protected Object doInBackground(Object... params) {
		return uploadPhoto();
	}

	@Override
	protected void onPostExecute(Object result) {
		onUploadResult((Integer) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		onUploadProgressUpdate((Integer[]) values);
	}
}
