// Stand-in for the Tencent Weibo SDK's AuthHelper: plays the Tencent Weibo sign-in, which passes: auth hands
// the registered listener a new token on the main thread.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AuthHelper {

	private static OnAuthListener listener;

	public static void register(Context context, long appId, String appSecret, OnAuthListener authListener) {
		listener = authListener;
	}

	public static void unregister(Context context) {
		listener = null;
	}

	public static void auth(Context context, final String name) {
		final WeiboToken token = new WeiboToken();
		token.accessToken = Long.toHexString(System.nanoTime());
		token.expiresIn = 7 * 24 * 3600;
		token.openID = Long.toHexString(token.accessToken.hashCode() & 0xffffffffL);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAuthPassed(name, token);
				}
			}
		});
	}
}
