/*
 * Shows a spinner and requests nearby addresses for the app's coordinates in the background. The
 * activity parses the response into addressItems, and the task then shows the list, an empty view
 * or a network error.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.ApiClient;

class SelectAddressTask extends AsyncTask<Void, Void, Integer> {
	SelectAddressActivity activity;
	
	public SelectAddressTask(SelectAddressActivity activity) {
		this.activity = activity;
		// The dialog is built and shown in the constructor, so the task must be created on the UI
		// thread.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog
				.setMessage("请稍等");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		String str = ApiClient
				.getRequest("GetZBPushAddress", ""+activity.app.getLatitude(), ""+activity.app.getLongitude());
		// Parsing runs on the background thread; if addressItems is null afterwards, the task
		// reports 0.
		activity.loadAddresses(str);
		System.out.println("SelectAddressActivity-->"+ str);
		if (activity.addressItems == null) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		activity.progressDialog.dismiss();
		if(result == 0){
			ChatUtil.showNetworkErrorToast(activity);
		}else{
			// An empty but non-null list shows the no-result layout instead of the list.
			if(activity.addressItems.size() == 0){
				activity.noResultLayout.setVisibility(View.VISIBLE);
				activity.addressList.setVisibility(View.GONE);
			}else{
				activity.noResultLayout.setVisibility(View.GONE);
				activity.addressList.setVisibility(View.VISIBLE);
				activity.addressAdapter.notifyDataSetChanged();
			}
		}
	}
}
