// Stand-in for the Tencent Weibo SDK's WeiboToken: the token handed to OnAuthListener.onAuthPassed.
package com.tencent.weibo.sdk.android.component.sso;

public class WeiboToken {

	public String accessToken;
	public long expiresIn;
	public String openID;
}
