/*
 * WebView client for the advert page: it closes the activity's progress dialog, if there is one,
 * when a page finishes, and loads every followed link in the same WebView.
 */
package com.solmetro.taste;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvertWebViewClient extends WebViewClient {
	final WebAdvertActivity activity;
	
	AdvertWebViewClient(WebAdvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if(activity.progressDialog != null) {	
			activity.progressDialog.dismiss();
		}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
