// Stand-in for the Tencent Open SDK's obfuscated QzoneShare: QQ is not installed here, so a share is reported to the listener as an error, on the main thread.
package com.tencent.connect.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.b;

public class d {

	private final QQToken token;

	public d(Context context, QQToken token) {
		this.token = token;
	}

	public void a(Activity activity, Bundle params, final b listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(new com.tencent.tauth.d("QQ is not installed"));
			}
		});
	}
}
