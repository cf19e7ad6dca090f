// Stand-in for the Sina Weibo SDK's WeiboAuth: plays the Weibo sign-in, which completes: authorize hands the
// listener an authorisation code on the main thread; AsyncWeiboRunner exchanges it for a token.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class WeiboAuth {

	private final Context context;
	private final String appKey;
	private final String redirectUrl;
	private final String scope;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.context = context;
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}

	public void authorize(final WeiboAuthListener listener, int type) {
		final Bundle values = new Bundle();
		values.putString("code", Long.toHexString(System.nanoTime()));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}
}
