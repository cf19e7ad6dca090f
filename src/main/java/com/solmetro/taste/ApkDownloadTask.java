package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

// Trick: The first parameter is the url for apk downloading.
// AsyncTask
/*A task that downloads a new APK for the app. The url of the APK is passed as the first parameter.*/
class ApkDownloadTask extends AsyncTask {

	final GerenzhongxinActivity activity;

	ApkDownloadTask(GerenzhongxinActivity activity) {
		super();
		this.activity = activity;
	}

	// Used in the background
	/*Downloads an "UU.apk" file from the given url and store it in /UU/Cache on the external storage.*/
	protected String downloadApk(String... param) {
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(param[0]);
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();

			// Output the file
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/UU/Cache", "UU.apk");
			fos = new FileOutputStream(file);
			is = entity.getContent();
			byte[] buf = new byte[1024];
			int ch = -1;
			long count = 0;
			while (true) {
				ch = is.read(buf);
				if (ch <= 0) {
					break;
				}
				count += ch;
				if (length > 0)
					publishProgress(new String[] { "" + (int) (count * 100 / length) });
				fos.write(buf, 0, ch);
			}
			fos.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			Log.d("Gerenzhongxin", e.getMessage());
		} finally {
			closeQuietly(fos);
			closeQuietly(is);
		}
		return null;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Exception e) {
			// ignore
		}
	}

	// Do after download
	/*Called after downloadApk is finished.*/
	protected void onDownloadComplete(String result) {
		activity.loadingDialog.dismiss();
		if (result != null) {
			activity.installUpdate();
		}
	}

	// Do while downloading
	/*Updates the progress bar.*/
	protected void updateProgress(String... param) {
		activity.loadingDialog.setProgress(Integer.parseInt(param[0]));
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadApk((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onDownloadComplete((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((String[]) values);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingDialog = new ProgressDialog(activity);
		activity.loadingDialog.setMessage("正在下载安装文件...");
		activity.loadingDialog.setIndeterminate(false);
		activity.loadingDialog.setMax(100);
		activity.loadingDialog
				.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		activity.loadingDialog.setCancelable(false);
		activity.loadingDialog.show();
		MainActivity.createDirectory("/UU/Cache");
	}
}
