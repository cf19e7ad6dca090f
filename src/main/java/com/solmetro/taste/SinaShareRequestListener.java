/*
 * Handles Weibo API replies according to how the JSON text starts. A status-list reply toasts the
 * number of statuses, a single-status reply counts as a successful post, and anything else is
 * shown as is. An empty or null reply is ignored.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.Status;
import com.sina.weibo.sdk.openapi.models.StatusList;
import com.sina.weibo.sdk.utils.LogUtil;

class SinaShareRequestListener implements RequestListener {

	final SinaShareActivity activity;

	SinaShareRequestListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		if (!TextUtils.isEmpty(response)) {
			LogUtil.i("WBAuthCodeActivity", response);
			if (response.startsWith("{\"statuses\"")) {
				// 调用 StatusList#parse 解析字符串成微博列表对象
				StatusList statuses = StatusList.parse(response);
				if (statuses != null && statuses.total_number > 0) {
					Toast.makeText(activity,
							"" + statuses.statusList.size(), Toast.LENGTH_LONG)
							.show();
				}
			} else if (response.startsWith("{\"created_at\"")) {
				Status status = Status.parse(response);
				// 后台更新分享状态
				new ShareRefreshThread(this).start();
				Toast.makeText(activity, "发送微博成功", Toast.LENGTH_LONG)
						.show();
				 Intent intent = new Intent();
				 intent.putExtra("result", 0);
				 activity.setResult(Activity.RESULT_OK,intent);
				 activity.finish();
			} else {
				Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LogUtil.e("WBAuthCodeActivity", e.getMessage());
		// The exception message is parsed as a Weibo error, and that error's string form is
		// toasted.
		ErrorInfo info = ErrorInfo.parse(e.getMessage());
		Toast.makeText(activity, info.toString(), Toast.LENGTH_LONG).show();
	}
}
