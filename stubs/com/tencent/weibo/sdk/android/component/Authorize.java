// Stand-in for the Tencent Weibo SDK's Authorize (OAuth web sign-in screen), opened only when the Tencent Weibo app is missing or too old; AuthHelper's sign-in passes here, so this screen closes at once.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;

public class Authorize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
