/*
 * Screen for sharing a prepared text to Weibo. onCreate fills the editor with the application's
 * promoText and starts authorization straight away, with the outcome going to SinaAuthListener.
 * Send and back taps go to a SinaShareClickListener. requestAccessToken exchanges an authorization
 * code for an access token by an asynchronous POST whose answer goes to SinaTokenListener. Each
 * listener receives this activity in its constructor.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.openapi.StatusesAPI;

public class SinaShareActivity extends Activity implements SyncTask {
	private TextView sendButton;
	EditText contentEdit;
	private LinearLayout backLayout;
	private ImageView backButton;
	SinaShareClickListener clickListener;
	private boolean finished = false;
	String shareText;
	private WeiboAuth weiboAuth;
	StatusesAPI statusesApi;
	Oauth2AccessToken accessToken;
	/**
	 * Built at construction time, so it exists before onCreate runs.
	 */
	RequestListener requestListener = new SinaShareRequestListener(this);
	GoodTasteApplication app;
	
	@Override
	public void start2() {
	}
	
	/**
	 * Sends the standard authorization-code grant: the client id and the given secret identify the
	 * app, and the redirect URI must match the one given to WeiboAuth in onCreate.
	 */
	public void requestAccessToken(String code, String secret) {
		// Prepare basic request parameters.
		WeiboParameters params = new WeiboParameters();
		String url = "https://open.weibo.cn/oauth2/access_token";
		params.put("client_id", "YOUR_WEIBO_APP_KEY");
		params.put("client_secret",secret);
		params.put("grant_type", "authorization_code");
		params.put("code", code);
		params.put("redirect_uri", "http://www.baidu.com");
		AsyncWeiboRunner.requestAsync(url, params, "POST",	new SinaTokenListener(this));
	}

	@Override
	public boolean isRunning() {
		return this.finished;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = (GoodTasteApplication)this.getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sina_share);
		
		this.sendButton = (TextView)findViewById(R.id.tv_sinashare_send);
		this.contentEdit = (EditText)findViewById(R.id.et_sinashare_content);
		this.contentEdit.setText(GoodTasteApplication.promoText);
		this.backLayout = (LinearLayout)findViewById(R.id.ll_sinashare_back);
		this.backButton = (ImageView)findViewById(R.id.iv_sinashare_back);
		GoodTasteApplication.applyButtonStyle(this.backButton);
        // The third argument is the comma-separated list of permission scopes requested.
        this.weiboAuth = new WeiboAuth(this, 
        		"YOUR_WEIBO_APP_KEY", "http://www.baidu.com", 
        		"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Authorization begins as soon as the screen is created, before the user taps anything.
        this.weiboAuth.authorize(new SinaAuthListener(this), 
				0);
		this.clickListener = new SinaShareClickListener(this);
		this.sendButton.setOnClickListener(this.clickListener);
		this.backLayout.setOnClickListener(this.clickListener);
	}
}
