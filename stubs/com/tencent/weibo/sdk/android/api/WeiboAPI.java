// Stand-in for the Tencent Weibo SDK's WeiboAPI: plays the Tencent Weibo service. A repost with the
// account's token is taken (its text and picture kept in `reposts`) and answered as done; without a token
// the answer is that the sign-in has expired. Video lookups find no video. Every answer comes on the main
// thread.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WeiboAPI {

	/** The reposts taken, oldest first: each its text and its picture address. */
	public static final List<String[]> reposts = new ArrayList<String[]>();

	private final AccountModel account;

	public WeiboAPI(AccountModel account) {
		this.account = account;
	}

	public void reAddWeibo(Context context, String content, String picUrl, String videoUrl,
			String musicUrl, String musicTitle, String musicAuthor, HttpCallback callback,
			Class<?> cls, int resultType) {
		String token = account.getAccessToken();
		if (token == null || token.length() == 0) {
			answer(callback, new ModelResult(false, true, null, "授权已过期，请重新授权"));
			return;
		}
		JSONObject data = new JSONObject();
		synchronized (reposts) {
			reposts.add(new String[] { content, picUrl });
			try {
				data.put("ret", 0).put("data", new JSONObject().put("id", String.valueOf(reposts.size())));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		answer(callback, new ModelResult(true, false, data, ""));
	}

	public void getVideoInfo(Context context, String videoUrl, HttpCallback callback,
			Class<?> cls, int resultType) {
		answer(callback, new ModelResult(false, false, null, "video not found"));
	}

	private void answer(final HttpCallback callback, final ModelResult result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(result);
			}
		});
	}
}
