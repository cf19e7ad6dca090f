// Stand-in for the Tencent Weibo SDK's WeiboAPI: the weibo service can't be had, so every request
// hands the callback a result that failed.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI {

	private final AccountModel account;

	public WeiboAPI(AccountModel account) {
		this.account = account;
	}

	public void reAddWeibo(Context context, String content, String picUrl, String videoUrl,
			String musicUrl, String musicTitle, String musicAuthor, HttpCallback callback,
			Class<?> cls, int resultType) {
		fail(callback);
	}

	public void getVideoInfo(Context context, String videoUrl, HttpCallback callback,
			Class<?> cls, int resultType) {
		fail(callback);
	}

	private void fail(final HttpCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(new ModelResult());
			}
		});
	}
}
