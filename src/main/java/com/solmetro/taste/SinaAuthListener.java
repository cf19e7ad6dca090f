/*
 * Handles the result of Weibo authorization. It passes the returned code to the activity's
 * requestAccessToken and shows toasts for a missing code, for cancellation and for SDK errors.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.UIUtils;

class SinaAuthListener implements WeiboAuthListener {

	final SinaShareActivity activity;

	SinaAuthListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		// A null bundle and an empty code both end with the same failure toast, and no token is
		// requested.
		if (null == values) {
			Toast.makeText(activity,
					R.string.weibosdk_demo_toast_obtain_code_failed,
					Toast.LENGTH_SHORT).show();
			return;
		}
		String code = values.getString("code");
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(activity,
					R.string.weibosdk_demo_toast_obtain_code_failed,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The code is kept in shareText. The success toast appears as soon as the request is made,
		// before any token comes back.
		activity.shareText = code;
		activity.requestAccessToken(activity.shareText, "");
		Toast.makeText(activity,
				R.string.weibosdk_demo_toast_obtain_code_success,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity,
				R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		UIUtils.showToast(activity,"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG);
	}

}
