/*
 * Asks the service whether there is a newer Android version than currentVersion, behind a
 * non-cancellable spinner. On the UI thread it then either shows a toast or hands text to the
 * activity's update dialog. checkVersion reduces the reply to either an empty string or the full
 * reply, and handleVersionResult splits that reply.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class VersionCheckTask extends AsyncTask {

	ProgressDialog progressDialog;
	int currentVersion;
	final GoodTasteMainActivity activity;

	VersionCheckTask(GoodTasteMainActivity activity, int currentVrsion) {
		this.activity = activity;
		this.currentVersion = currentVrsion;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("检查中...");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}

	protected String checkVersion(Void... params) {
		ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
		String newestVersion = serviceClient.sendUpdate(String.valueOf(currentVersion), "ANDROID");
		String result;
		// An empty reply, or one whose last character is "0", becomes the empty result.
		if(!"".equals(newestVersion)){
			String updateResult = newestVersion.substring(newestVersion.length()-1);
			if("0".equals(updateResult)){
				result = "";
			}else{
				result = newestVersion;
			}
		}else{
			result = "";
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return checkVersion();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleVersionResult((String) result);
	}

	protected void handleVersionResult(String result) {
		progressDialog.dismiss();
		// an empty result means no newer version is available
		String infoResult = "".equals(result) ? "" : result.substring(0, result.indexOf("|"));
		// The toast appears for an empty result and also for a reply that begins with "|", since
		// both give an empty prefix.
		if ("".equals(infoResult)) {
			Toast.makeText(activity, "您使用的就是最新版本。", Toast.LENGTH_SHORT).show();
		} else {
			// For a reply such as "abc|1", the prefix before "|" is "abc", and the dialog gets the
			// reply minus its last two characters, which is also "abc".
			String info = result.substring(0, result.length()-2);
			activity.showUpdateDialog(info);
		}

	}
}
