/*
 * Uploads the chosen licence image with a contact phone number as an AsyncTask. The constructor
 * runs on the caller's thread and shows a spinner; doInBackground checks the file type,
 * Base64-encodes the image through the activity and posts it with ApiClient; publishProgress
 * switches the spinner title, and onPostExecute closes the spinner and reports the outcome. Result
 * 1 means a post was made and 0 means the type was refused.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

class ExamineUploadTask extends AsyncTask<Void, Integer, Integer> {

	final ExamineActivity activity;
	
	private String resultMessage;
	private ProgressDialog progressDialog;
	private String phoneNumber;
	
	String imagePath;
	Bitmap bitmap;

	ExamineUploadTask(final ExamineActivity activity, final String imagePath, final String phoneNumber) {
		super();
		this.activity = activity;
		this.imagePath = imagePath;
		this.phoneNumber = phoneNumber;
		// Decodes the file into a bitmap on the calling thread, before any background work starts.
		bitmap = BitmapFactory.decodeFile(imagePath);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("正在检查");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	
	protected Integer uploadImage(Void... params) {
		// The suffix keeps its dot and is compared in lower case, with ".jpeg" sent as ".jpg":
		// "a.JPG" passes, while "a.png" and a path with no dot return 0.
		String suffix = imagePath.substring(Math.max(0, imagePath.lastIndexOf("."))).toLowerCase().replace(".jpeg", ".jpg");
		// Only JPEG and GIF go on; the normalized suffix, dot included, is sent as the image type.
		if (".jpg".equals(suffix) || ".gif".equals(suffix)) {
			publishProgress(0);

			String image = activity.encodeImageBase64(activity.imagePath);

			// The category is "store," followed by the activity's service level, so level 2 gives
			// "store,2".
			final String category = "store,"+activity.serviceLevel;

			final ApiClient api = new ApiClient();
			// resultMessage is written on the background thread and read in showUploadResult after
			// onPostExecute returns control to the UI thread.
			resultMessage = api.updatePicture(category, image, suffix, phoneNumber);
			return 1;
		} else {
			return 0;
		}
	}
	
	protected void showUploadResult(final Integer result) {
		progressDialog.cancel();
		// A refused type adds an error dialog; the toast with resultMessage follows in both cases.
		if (result == 0) {
			new AlertDialog.Builder(activity).setTitle("错误").setMessage("图片格式不支持.").setPositiveButton("确定", null).create().show();
		}
		Toast.makeText(activity, resultMessage, 1000).show();
	}
	
	protected void showUploadProgress(final Integer... progress) {
		progressDialog.setTitle("正在上传图片");
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Integer doInBackground(final Void... params) {
		return uploadImage(params);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(final Integer result) {
		showUploadResult(result);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(Integer... progress) {
		showUploadProgress(progress);
	}

}
