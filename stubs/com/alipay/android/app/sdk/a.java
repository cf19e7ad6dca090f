// Stand-in for the obfuscated Alipay payment class of the old Alipay SDK: the Alipay service is not available here, so every payment answers unpaid, as a failed result string.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class a {

	private final Activity activity;
	private final Handler handler;

	public a(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Pays the order synchronously and returns the result string.
	 */
	public String a(String orderInfo) {
		return "resultStatus={4000};memo={支付失败：未安装支付宝};result={}";
	}
}
