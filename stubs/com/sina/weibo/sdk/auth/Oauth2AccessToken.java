// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: the token parsed from the JSON answer of the access_token request.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

import org.json.JSONObject;

public class Oauth2AccessToken {

	private String token = "";
	private String uid = "";
	private long expiresTime = 0;

	/**
	 * Returns null when the text is not a JSON object.
	 */
	public static Oauth2AccessToken parseAccessToken(String response) {
		try {
			JSONObject json = new JSONObject(response);
			Oauth2AccessToken accessToken = new Oauth2AccessToken();
			accessToken.token = json.optString("access_token");
			accessToken.uid = json.optString("uid");
			// expires_in is given in seconds from now.
			accessToken.expiresTime = System.currentTimeMillis() + json.optLong("expires_in") * 1000;
			return accessToken;
		} catch (Exception e) {
			return null;
		}
	}

	public String getToken() {
		return token;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
	}
}
