/*
 * Turns the token reply into an Oauth2AccessToken. A valid token is stored on the activity along
 * with a StatusesAPI built from it, which the send button later uses to post.
 */
package com.solmetro.taste;

import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.utils.LogUtil;

class SinaTokenListener implements RequestListener {

	final SinaShareActivity activity;

	SinaTokenListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		LogUtil.d("WBAuthCodeActivity", "Response received");
		Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(
				response);
		if(null != accessToken && accessToken.isSessionValid()){
			LogUtil.d("WBAuthCodeActivity", "Success!");
			
			activity.accessToken = accessToken;
			activity.statusesApi = new StatusesAPI(activity.accessToken);
			Toast.makeText(activity,
					R.string.weibosdk_demo_toast_obtain_token_success, Toast.LENGTH_SHORT).show();
		} else {
			// An invalid or unparsable token is only logged: no toast is shown, and statusesApi
			// keeps its previous value.
			LogUtil.d("WBAuthCodeActivity", "Failed to receive access token");
		}
	}
	
	@Override
	public void onWeiboException(WeiboException e) {
		// Request errors are logged and shown as the token-failure toast.
		LogUtil.e("WBAuthCodeActivity", "onWeiboException： " + e.getMessage());
		Toast.makeText(activity, 
				R.string.weibosdk_demo_toast_obtain_token_failed, Toast.LENGTH_SHORT).show();
	}
}
