/*
 * Handles the QQ share screen's back and submit buttons. Submit puts the typed title and summary,
 * with a fixed target link and image link, in a Bundle under title, targetUrl, summary and
 * imageUrl. It then passes the Bundle to publishShare.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.view.View;

class QQShareClickListener implements View.OnClickListener {
	final ShareToQQActivity activity;

	QQShareClickListener(final ShareToQQActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (view.getId() == R.id.ib_shareToQQ_fanhui){
			this.activity.finish();
		}else if (view.getId() == R.id.tv_shareToQQ_Submit) {
			final Bundle bundle = new Bundle();
			bundle.putString("title", activity.titleEdit.getText().toString());// 标题
			bundle.putString("targetUrl", "http://www.qq.com");// 内容地址
			bundle.putString("summary", activity.contentEdit.getText().toString());// 摘要
			bundle.putString("imageUrl", "http://img3.douban.com/lpic/s3635685.jpg");// 图片地址
			activity.publishShare(bundle);

		}
	}
}
