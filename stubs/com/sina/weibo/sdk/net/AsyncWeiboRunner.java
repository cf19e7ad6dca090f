// Stand-in for the Sina Weibo SDK's AsyncWeiboRunner: the Weibo server is not reachable here.
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

/**
 * Every request fails, reported on the main thread with a Weibo error body as the exception's
 * message.
 */
public class AsyncWeiboRunner {

	public static void requestAsync(final String url, WeiboParameters params, String httpMethod,
			final RequestListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				JSONObject error = new JSONObject();
				try {
					error.put("error", "weibo service not available");
					error.put("error_code", "-1");
					error.put("request", url);
				} catch (Exception e) {
					e.printStackTrace();
				}
				listener.onWeiboException(new WeiboException(error.toString()));
			}
		});
	}
}
