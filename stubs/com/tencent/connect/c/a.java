// Stand-in for the Tencent Open SDK's obfuscated QQShare: plays QQ, which takes the share (the title,
// summary, picture and link the app put in the Bundle, kept in `shared`) and reports it sent to the
// listener on the main thread, as {"ret":0}. QzoneShare (d) shares the same way.
package com.tencent.connect.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.b;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class a {

	/** The shares QQ and QZone were handed, oldest first. */
	public static final List<Bundle> shared = new ArrayList<Bundle>();

	private final QQToken token;

	public a(Context context, QQToken token) {
		this.token = token;
	}

	public void a(Activity activity, Bundle params, final b listener) {
		share(params, listener);
	}

	static void share(Bundle params, final b listener) {
		synchronized (shared) {
			shared.add(new Bundle(params));
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					listener.a(new JSONObject().put("ret", 0));
				} catch (org.json.JSONException e) {
					listener.a(new com.tencent.tauth.d(e.getMessage()));
				}
			}
		});
	}
}
