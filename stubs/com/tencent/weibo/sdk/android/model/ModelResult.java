// Stand-in for the Tencent Weibo SDK's ModelResult: the outcome of an API request.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {

	private boolean expires;
	private boolean success;
	private Object obj;
	private String error_message;

	public ModelResult(boolean success, boolean expires, Object obj, String error_message) {
		this.success = success;
		this.expires = expires;
		this.obj = obj;
		this.error_message = error_message;
	}

	public boolean isExpires() {
		return expires;
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getObj() {
		return obj;
	}

	public String getError_message() {
		return error_message;
	}
}
