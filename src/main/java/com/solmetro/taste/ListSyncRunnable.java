package com.solmetro.taste;

import com.solmetro.classes.Product;

import java.util.Collections;
import java.util.List;

class ListSyncRunnable implements Runnable {
	private List items;
	final YouYouQuanActivity activity;
	ListSyncRunnable(YouYouQuanActivity youYouQuanActivity,List items) {
		this.activity = youYouQuanActivity;
		// A null list falls back to the activity's shared dataList, so items is never left null
		// after construction.
		this.items = null;
		if(items == null){
			this.items = activity.dataList;
			
		} else {
			this.items = items;
		}
	}

	/**
	 * Gives each post its replies and whether the user liked or reported it, then asks the
	 * handler (message 2, true) to redraw the list and keep it in the cache.
	 */
	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		String userId = activity.app.getUserId() + "";
		for (Product product : (List<Product>) items) {
			List replies = client.getNearlyReplayBBsById(product.getTitle(), activity.app.getLatitude() + "",
					activity.app.getLongitude() + "");
			if (replies != null) {
				Collections.sort(replies, activity.commentComparator);
				product.setReviews(replies);
			}
			product.setWidth(client.getIsBbsZan(product.getTitle(), userId) ? 1 : 0);
			product.setHeight(client.isReported(product.getTitle(), userId) ? 1 : 0);
		}
		if (activity.uiHandler != null) {
			activity.uiHandler.obtainMessage(2, true).sendToTarget();
		}
	}
}
