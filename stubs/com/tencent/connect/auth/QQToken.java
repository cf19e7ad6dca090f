// Stand-in for the Tencent Open SDK's QQ token (result of com.tencent.tauth.c.b()): holds the app id.
package com.tencent.connect.auth;

public class QQToken {

	private final String appId;

	public QQToken(String appId) {
		this.appId = appId;
	}
}
