/*
 * Background thread that calls ServiceClient.isAllowedTel with the page number as text and stores
 * the answer in activity.isAgreed.
 */
package com.solmetro.taste;

class LoadDataThread extends Thread {
	int pageNo;
	
	final PfInfoActivity activity;
	
	LoadDataThread(final PfInfoActivity val, int page) {
		activity = val;
		pageNo = page;
	}
	
	public void run() {
		ServiceClient client = new ServiceClient();
		activity.isAgreed = client.isAllowedTel(pageNo + "");
	}
}
