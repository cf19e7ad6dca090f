package com.solmetro.taste.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.View.OnClickListener;

import java.net.URL;

/**
 * Fetches a fixed image and shares a fixed page with it as a 120x120 thumbnail to WeChat friends
 * (scene 0).
 */
class ShareClickListener implements OnClickListener {
	final WXEntryActivity activity;
	ShareClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The image is fetched off the UI thread. Any fetch, decode or send error is caught and
		// printed; nothing is shared then.
		new Thread() {
			@Override
			public void run() {
				try {
					URL url1 = new URL("http://img1.motou.com/haiwai/20110119/20110119210529576.jpg");
					Bitmap bitmap = BitmapFactory.decodeStream(url1.openStream());
					// The page URL is also passed as uid, which becomes the message description.
					WXShare.shareWebpage("http://www.baidu.com", "http://www.baidu.com", "demo应用上线啦，点此观看",bitmap,120,120,0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
