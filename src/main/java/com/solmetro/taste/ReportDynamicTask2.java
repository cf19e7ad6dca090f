/*
 * Reports a post by its title in the background. On success it marks every post with that title as
 * reported and raises its report count, and the UI step then redraws the list.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.LinkItem;
import com.solmetro.classes.Product;

class ReportDynamicTask2 extends AsyncTask<String, Void, Boolean> {
	final MyNearlyBBSListActivity activity;
	
	ReportDynamicTask2(MyNearlyBBSListActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		boolean reportTask = false;
		ApiClient apiClient = new ApiClient();
		LinkItem item = new LinkItem();
		item.setAddress(params[0]);
		item.setIndex(activity.application.getUserId());
		reportTask = apiClient.reportBbs(item);
		if (reportTask) {
			for (Product i : activity.items) {
				if (params[0].equals(i.getTitle())) {
					// height 1 makes FriendDynamicAdapter show the reported icon and drop the
					// report click, and quantity is the count it displays.
					i.setHeight(1);
					i.setQuantity(i.getQuantity() + 1);
				}
			}
		}
		return reportTask;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showReportResult(result);
	}
	
	protected void showReportResult(Boolean result){
		if(!result) {
			ChatUtil.showNetworkErrorToast(activity);
		}else{
			activity.adapter.notifyDataSetChanged();
			Toast.makeText(activity, "举报成功", Toast.LENGTH_SHORT).show();
		}
	}
}
