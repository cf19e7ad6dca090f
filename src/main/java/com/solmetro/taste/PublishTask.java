/*
 * AsyncTask that posts the text and encoded photos of EditDynamicActivity through
 * ApiClient.addNearlyBbs. A spinner dialog is shown from the constructor and dismissed when the
 * result arrives. A false result shows the network-error toast and leaves the activity open; true
 * shows a centered success toast, sets RESULT_OK and calls clearAndFinish.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.classes.Product;

class PublishTask extends AsyncTask<Void, Void, Boolean> {
	private final EditDynamicActivity activity;

	PublishTask(EditDynamicActivity activity) {
		super();
		this.activity = activity;

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Touches outside the dialog do not close it, but unlike the dialog in ChangePasswordTask
		// it is still cancelable with the back key.
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	protected Boolean publish(Void... params) {
		ApiClient client = new ApiClient();
		// Product fields carry the post data: the content goes in color, the encoded images in
		// items, the nickname in brand, the user id in type, the sex in stock, the user picture
		// URL in label and the birthday in notes.
		Product product = new Product();
		product.setNotes(activity.app.getBirthday());
		product.setColor(activity.contentEdit.getText().toString());
		product.setItems(activity.encodeBitmaps());
		product.setBrand(activity.app.getNickname());
		// The location array holds longitude first, then latitude.
		product.setLocation(new double[] { activity.app.getLongitude(),
				activity.app.getLatitude() });
		product.setStock(activity.app.getUserSex());
		product.setLabel(activity.app.getUserPicUrl());
		product.setType(activity.app.getUserId());
		return client.addNearlyBbs(product);
	}

	protected void onPublished(Boolean success) {
		activity.progressDialog.dismiss();

		if (!success) {
			ChatUtil.showNetworkErrorToast(activity);
		}
		else {
			Toast toast = Toast.makeText(activity,
					"发表成功",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			activity.setResult(Activity.RESULT_OK, null);
			activity.clearAndFinish();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return publish(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onPublished(result);
	}
}
