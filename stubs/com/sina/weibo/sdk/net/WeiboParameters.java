// Stand-in for the Sina Weibo SDK's WeiboParameters: the named values of an API request.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters {

	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	String get(String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}
}
