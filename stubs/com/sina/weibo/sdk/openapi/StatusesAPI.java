// Stand-in for the Sina Weibo SDK's StatusesAPI: update posts a status with the access token through AsyncWeiboRunner.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class StatusesAPI {

	private final Oauth2AccessToken accessToken;

	public StatusesAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void update(String content, String lat, String lon, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.put("access_token", accessToken.getToken());
		params.put("status", content);
		params.put("lat", lat);
		params.put("long", lon);
		AsyncWeiboRunner.requestAsync("statuses/update.json", params, "POST", listener);
	}
}
