// Stand-in for the Tencent Open SDK's obfuscated QzoneShare: plays QZone, which takes the share as QQShare
// (a) does and reports it sent to the listener on the main thread.
package com.tencent.connect.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.b;

public class d {

	private final QQToken token;

	public d(Context context, QQToken token) {
		this.token = token;
	}

	public void a(Activity activity, Bundle params, final b listener) {
		a.share(params, listener);
	}
}
