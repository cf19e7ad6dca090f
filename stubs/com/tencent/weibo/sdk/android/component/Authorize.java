// Stand-in for the Tencent Weibo SDK's Authorize (OAuth web sign-in screen): the sign-in service is not available here, so the screen closes at once.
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
