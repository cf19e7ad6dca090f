// Stand-in for the Tencent Open SDK's obfuscated Tencent entry class: a(appId, context) makes the instance, b() gives the token the share classes are built with.
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class c {

	private final QQToken token;

	private c(String appId) {
		this.token = new QQToken(appId);
	}

	public static c a(String appId, Context context) {
		return new c(appId);
	}

	public QQToken b() {
		return token;
	}
}
