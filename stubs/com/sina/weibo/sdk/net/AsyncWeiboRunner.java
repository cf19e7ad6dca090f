// Stand-in for the Sina Weibo SDK's AsyncWeiboRunner: plays the Weibo server. An authorisation code is
// exchanged for an access token, a status with text sent with a token is posted (kept in `statuses`) and
// answered as the new status; an empty status or any other request fails with a Weibo error body as the exception's message. Every
// answer comes on the main thread.
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AsyncWeiboRunner {

	/** The texts of the statuses posted, oldest first. */
	public static final List<String> statuses = new ArrayList<String>();

	public static void requestAsync(final String url, final WeiboParameters params, String httpMethod,
			final RequestListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				JSONObject answer = new JSONObject();
				try {
					if (url.endsWith("oauth2/access_token") && params.get("code").length() > 0) {
						answer.put("access_token", "2.00" + params.get("code"));
						answer.put("expires_in", 7 * 24 * 3600);
						listener.onComplete(answer.toString());
						return;
					}
					boolean update = url.endsWith("statuses/update.json");
					if (update && params.get("access_token").length() == 0) {
						answer.put("error", "invalid_access_token").put("error_code", "21332");
					} else if (update && params.get("status").trim().length() == 0) {
						answer.put("error", "content is null").put("error_code", "20008");
					} else if (update) {
						synchronized (statuses) {
							statuses.add(params.get("status"));
							answer.put("created_at", new java.util.Date().toString());
							answer.put("id", String.valueOf(statuses.size()));
						}
						answer.put("text", params.get("status"));
						listener.onComplete(answer.toString());
						return;
					} else {
						answer.put("error", "invalid request").put("error_code", "10001");
					}
					answer.put("request", url);
				} catch (Exception e) {
					e.printStackTrace();
				}
				listener.onWeiboException(new WeiboException(answer.toString()));
			}
		});
	}
}
