/*
 * Sends a like for the post with the given title. When the call succeeds, it flips that post's
 * like flag and count in the activity's items and redraws the list.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.ListItem2;
import com.solmetro.classes.Product;

class ZanDynamicTask extends AsyncTask<String, Void, Boolean> {
	final MyNearlyBBSListActivity activity;
	private String postTitle;
	
	ZanDynamicTask(MyNearlyBBSListActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(String... title) {
		boolean zanTask = false;
		ApiClient apiClient = new ApiClient();
		ListItem2 item = new ListItem2();
		item.setAlias(title[0]);
		item.setCode(title[0]);
		item.setRemark(activity.application.getNickname());
		item.setUrl(activity.application.getUserPicUrl());
		item.setSortOrder(activity.application.getUserId());
		item.setUrl(activity.application.getUserPicUrl());
		zanTask = apiClient.postBbsZan(item);
		// Kept for showZanResult, which runs on the UI thread after this method and uses it to
		// find the matching posts.
		postTitle = title[0];
		return zanTask;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showZanResult(result);
	}
	
	protected void showZanResult(Boolean result){
		if(!result) {
			ChatUtil.showNetworkErrorToast(activity);
		}else{
			// toggle the like state of the matching post
			for (Product i : activity.items) {
				if (postTitle.equals(i.getTitle())) {
					// width 1 means liked. A liked post loses one from price and is unliked, and
					// any other post gains one and is liked. For example, a liked post with a
					// count of 5 becomes an unliked post with a count of 4. The request sent is
					// the same in both cases.
					if (i.getWidth() == 1) {
						i.setPrice(i.getPrice()-1);
						i.setWidth(0);
					}else{
						i.setPrice(i.getPrice()+1);
						i.setWidth(1);
					}
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
