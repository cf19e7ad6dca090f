/*
 * Static help page that shows the apphelp string resource and closes itself through a
 * FinishActivityClickListener on the back button.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class AppHelpActivity extends Activity {
	TextView helpText;
	ImageView backButton;
	private void initViews() {
		helpText = (TextView) findViewById(R.id.tv_apphelp_text);
		backButton = (ImageView) findViewById(R.id.iv_apphelp_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		helpText.setText(getString(R.string.apphelp));
		backButton.setOnClickListener(new FinishActivityClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or Android throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_app_help);
		initViews();
	}
}
