/*
 * Sets up a form with one input field and a notice text; the ok and back buttons share one
 * FindPasswordClickListener, and a FindPasswordTextWatcher follows the input.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class FindPassWordActivity extends Activity
{
	private FindPasswordClickListener clickListener;
	private ImageButton backButton;	
	private TextView okText;
	EditText telEdit;
	TextView notifyText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
		this.setContentView(R.layout.activity_find_pass_word);
		
		// initViews must run first because it assigns telEdit; the watcher is added only
		// afterwards.
		initViews();
		telEdit.addTextChangedListener(new FindPasswordTextWatcher(this));
	}
	
	private void initViews()
	{
		clickListener = new FindPasswordClickListener(this);
		telEdit = (EditText)findViewById(R.id.et_findpsw_tel);
		okText = (TextView)findViewById(R.id.tv_findpsw_ok);
		backButton = (ImageButton)findViewById(R.id.ib_findpsw_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		// Package-private, like telEdit, so classes in this package that are given the activity
		// can reach it.
		notifyText = (TextView)findViewById(R.id.tv_findpsw_notify);
		okText.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}


}
