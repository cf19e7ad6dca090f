/*
 * Receives the outcome of the AuthHelper.auth call made by WeiboAuthHelper, and every callback
 * unregisters itself from AuthHelper. When the Weibo client is missing or its version mismatches,
 * it opens the SDK's Authorize activity instead. On success it saves the token fields under the
 * same ACCESS_TOKEN key that WeiboAuthHelper checks, then opens ReAddActivity with the same extras
 * and finishes the calling activity.
 */
package com.solmetro.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.solmetro.taste.GoodTasteApplication;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

class WeiboAuthListener2 implements OnAuthListener {

	/**
	 * activity is the caller's context and is cast to Activity in onAuthPassed; appContext is used
	 * for persistence.
	 */
	private final Context activity;
	private final Context appContext;
	
	WeiboAuthListener2(Context activity, Context appContext) {
		this.activity = activity;
		this.appContext = appContext;
	}

	@Override
	public void onWeiBoNotInstalled() {
		AuthHelper.unregister(activity);
		Intent i = new Intent(activity, Authorize.class);
        activity.startActivity(i);
	}

	@Override
	public void onWeiboVersionMisMatch() {
		AuthHelper.unregister(activity);
		Intent i = new Intent(activity, Authorize.class);
        activity.startActivity(i);
	}

	@Override
	public void onAuthFail(int result, String err) {
		// A failed authorization only unregisters the listener and shows nothing to the user.
		AuthHelper.unregister(activity);
	}

	@Override
	public void onAuthPassed(String name, WeiboToken token) {
        Toast.makeText(activity, "passed", 1000).show();
        // Saving under ACCESS_TOKEN means the next WeiboAuthHelper.shareAfterAuth call takes the
        // direct share branch.
        Util.saveSharePersistent(appContext, "ACCESS_TOKEN", token.accessToken);
        Util.saveSharePersistent(appContext,"EXPIRES_IN", String.valueOf(token.expiresIn));
        Util.saveSharePersistent(appContext, "OPEN_ID", token.openID);
        Util.saveSharePersistent(appContext, "REFRESH_TOKEN","");
        Util.saveSharePersistent(appContext,"CLIENT_ID", Util.getConfig().getProperty("APP_KEY"));
        // Milliseconds are divided by 1000, so the authorization time is stored in whole seconds.
        Util.saveSharePersistent(appContext,
                "AUTHORIZETIME",String.valueOf(System.currentTimeMillis() / 1000l));
        
        // Started with startActivity rather than for a result, unlike the direct branch in
        // WeiboAuthHelper.
        Intent i = new Intent(activity, ReAddActivity.class);
        
        Bundle bundle = new Bundle();
		bundle.putString("content", GoodTasteApplication.promoText);
		bundle.putString("pic_url", GoodTasteApplication.downloadUrl);
		i.putExtras(bundle);
		activity.startActivity(i);
        
        // The listener is unregistered before the activity is finished; activity must be an
        // Activity for the cast below to work.
        AuthHelper.unregister(activity);
        ((Activity)activity).finish();
	}

}
