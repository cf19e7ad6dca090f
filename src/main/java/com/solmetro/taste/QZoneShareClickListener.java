/*
 * Handles the QZone share screen's back and submit buttons. Submit puts the typed title and
 * summary and a fixed target link in a Bundle, plus image links as a string list under imageUrl,
 * then passes it to publishShare.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

class QZoneShareClickListener implements View.OnClickListener {
	final ShareToQZoneActivity activity;

	QZoneShareClickListener(final ShareToQZoneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {

		if (view.getId() == R.id.ib_shareToQZone_fanhui){
			this.activity.finish();
		}else if (view.getId() == R.id.tv_shareToQZone_Submit) {
			final Bundle bundle = new Bundle();
			bundle.putString("title", activity.titleEdit.getText().toString());// 标题
			bundle.putString("summary", activity.contentEdit.getText().toString());// 摘要
			bundle.putString("targetUrl", "http://www.qq.com");// 内容地址
			ArrayList<String> imageUrls = new ArrayList<String>();
			// The loop runs once, so the list holds a single image link.
			for(int i=0;i<1;i++){
				imageUrls.add("http://img3.douban.com/lpic/s3635685.jpg");
			}
			bundle.putStringArrayList("imageUrl", imageUrls);
			activity.publishShare(bundle);
		}
	}
}
