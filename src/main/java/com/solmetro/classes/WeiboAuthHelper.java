/*
 * Starts a share flow. If an ACCESS_TOKEN is already persisted, it opens ReAddActivity for a
 * result, passing the promo text and download URL. Otherwise it starts SDK authorization, whose
 * outcome goes to the WeiboAuthListener2 registered just before.
 */
package com.solmetro.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solmetro.taste.GoodTasteApplication;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

public class WeiboAuthHelper {
    public static void shareAfterAuth(Context context, int requestCode,long appId, String appKey)
    {
        String accessToken = "";
        Context appContext = context.getApplicationContext();
        accessToken = Util.getSharePersistent(context.getApplicationContext(),
                "ACCESS_TOKEN");
        // The listener is registered before either branch, so it is in place when authorization
        // reports back.
        AuthHelper.register(context, appId, appKey , new WeiboAuthListener2(context, appContext));
            
        // A null or empty stored token both count as not authorized.
        if(null != accessToken && !"".equals(accessToken))
        { 	
        	Intent i = new Intent(context, ReAddActivity.class);
			Bundle bundle = new Bundle();
	        bundle.putString("content", GoodTasteApplication.promoText);
			bundle.putString("pic_url", GoodTasteApplication.downloadUrl);
			i.putExtras(bundle);             
        	((Activity)context).startActivityForResult(i, requestCode);
        }
        else
        {
            // The result arrives later through the registered listener, not in this method.
            AuthHelper.auth(context, "");
        }
    }
}
