// Stand-in for the Tencent Weibo SDK's AuthHelper: the Tencent Weibo app is not installed here.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

/**
 * auth reports onWeiBoNotInstalled to the registered listener.
 */
public class AuthHelper {

	private static OnAuthListener listener;

	public static void register(Context context, long appId, String appSecret, OnAuthListener authListener) {
		listener = authListener;
	}

	public static void unregister(Context context) {
		listener = null;
	}

	public static void auth(Context context, String name) {
		if (listener != null) {
			listener.onWeiBoNotInstalled();
		}
	}
}
