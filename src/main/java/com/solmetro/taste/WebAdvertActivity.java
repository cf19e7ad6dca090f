/*
 * Opens a full-screen WebView on the URL taken from the application's push content, with
 * JavaScript enabled and a spinner dialog shown while the page loads. AdvertWebViewClient receives
 * this activity to handle page events.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebAdvertActivity extends Activity {
	private WebView webView;
	private GoodTasteApplication app;
	private String url;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webadvert);
		
		app = (GoodTasteApplication) getApplication();
		url = app.getPushContent();
		// Clearing the value consumes it, so a later launch without a new push falls back to the
		// default page.
		app.setPushContent(null);
		// A null value, an empty string or the literal string "null" all count as missing.
		if(url == null || "".equals(url) || "null".equals(url)) url="http://www.foodsite.example";
		webView = (WebView)findViewById(R.id.wv_webAdvert);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("页面加载中，请稍等...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		webView.setWebViewClient(new AdvertWebViewClient(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	

}
