/*
 * Sets up a points form with a minutes field, shows the user's current point balance, and sends
 * every click to one ExchangeCallTimeClickListener. Two watchers are used: the one on the
 * required-score text is attached inside initViews, and the one on the minutes field is attached
 * in onCreate after initViews returns.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExchangeCallTimeActivity extends Activity
{
	GoodTasteApplication app;

	private ImageButton backButton;
	TextView needScoreText, leaveJfText;
	private LinearLayout minuteLayout;
	EditText minuteEdit;
	private ExchangeCallTimeClickListener clickListener;
	private TextView okText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.activity_exchange_call_time);

		initViews();
		minuteEdit.addTextChangedListener(new CallTimeTextWatcher(this));
	}

	private void initViews()
	{
		clickListener = new ExchangeCallTimeClickListener(this);		
		backButton = (ImageButton) findViewById(R.id.ib_calltime_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		minuteEdit = (EditText) findViewById(R.id.et_calltime_minute);
		needScoreText = (TextView) findViewById(R.id.tv_calltime_needScore);
		okText = (TextView) findViewById(R.id.tv_calltime_Ok);
		leaveJfText = (TextView) findViewById(R.id.tv_calltime_leavejf);
		minuteLayout = (LinearLayout) findViewById(R.id.ll_calltime_minute);

		minuteEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		
		leaveJfText.setText(app.getUserPoints()+"");
		
		backButton.setOnClickListener(clickListener);
		okText.setOnClickListener(clickListener);
		minuteEdit.setOnClickListener(clickListener);
		
		// Because this watches a TextView, any setText on the score text from code fires
		// ExchangeMinutesWatcher, not only user input.
		needScoreText.addTextChangedListener(new ExchangeMinutesWatcher(this));
	}

	/**
	 * Built at construction, before onCreate, so it exists before any view or listener is set up.
	 */
	Handler handler = new ExchangeCallTimeHandler(this);
	ProgressDialog progressDialog;	

}
