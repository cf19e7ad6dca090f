// Stand-in for the Sina Weibo SDK's WeiboAuth: the Weibo sign-in service is not available here, so authorize reports a cancelled sign-in to the listener.
package com.sina.weibo.sdk.auth;

import android.content.Context;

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

	public void authorize(WeiboAuthListener listener, int type) {
		listener.onCancel();
	}
}
