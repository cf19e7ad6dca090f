/*
 * Deletes one invitation on the server, then removes its row from MyStartPFActivity. The spinner
 * dialog is shown from the constructor, so the task has to be created on the UI thread. The dialog
 * is dismissed in onPostExecute.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmetro.classes.ToastUtil;

class DeletePfTask extends AsyncTask<Integer, Void, String> {
	ProgressDialog progressDialog;
	int position = 0;
	final MyStartPFActivity activity;

	DeletePfTask(MyStartPFActivity activity, int position) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请稍等...");
		progressDialog.show();
		this.position = position;
	}

	@Override
	protected String doInBackground(Integer... integer) {
		return new ServiceClient(ServerConfig.serviceUrl).deletePf(integer[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		// Success is only the exact text {"DeletePfResult":true}. Any other result, including
		// null, shows the delete-failed toast and leaves the list unchanged.
		if ("{\"DeletePfResult\":true}".equals(result)) {
			activity.items.remove(position);
			activity.adapter.notifyDataSetChanged();
		} else
			ToastUtil.showToast(activity, "删除失败");
	}
}
