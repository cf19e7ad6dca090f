/*
 * Fetches the store types on a background thread while a spinner dialog is up and stores them on
 * the activity. Then, on the UI thread, it sorts them and installs a new style adapter on the
 * list.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

class LoadFoodStylesTask extends AsyncTask<Void, Void, List> {
	final SelectFoodStyleActivity activity;
	ProgressDialog progressDialog;

	LoadFoodStylesTask(SelectFoodStyleActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The dialog is shown from the constructor, so the task has to be created on the UI
		// thread. It is dismissed only in onStylesLoaded.
		progressDialog.show();
	}

	@Override
	protected List doInBackground(Void... params) {
		return loadStyles(params);
	}

	protected List loadStyles(Void... params) {
		ServiceClient api = new ServiceClient(ServerConfig.serviceUrl);
		activity.allStyles = api.getStoreTypes();
		return activity.allStyles;
	}

	protected void onPostExecute(List allStyles) {
		onStylesLoaded(allStyles);
	}
	
	protected void onStylesLoaded(List allStyles) {
		progressDialog.dismiss();
		activity.styles = activity.sortStyles(allStyles);
		Collections.sort(activity.styles, activity.styleStore);
		activity.styleAdapter = new SelectFoodStyleAdapter(activity, activity, activity.styles, activity.multiSelect);
		activity.styleList.setAdapter(activity.styleAdapter);
	}
}
