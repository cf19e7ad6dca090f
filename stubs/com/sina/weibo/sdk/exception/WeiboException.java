// Stand-in for the Sina Weibo SDK's WeiboException: the error handed to the SDK's listeners.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	public WeiboException(String message) {
		super(message);
	}
}
