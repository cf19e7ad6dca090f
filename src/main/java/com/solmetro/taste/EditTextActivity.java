/*
 * Single-field editor for a nickname or an email, chosen by the "TYPE" extra and pre-filled from
 * the OLD_CONTENT extra. saveAndFinish returns the text under a key equal to the type, with result
 * code 107 for a nickname and 108 for an email. An InputValidationWatcher observes the field as
 * the user types.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 修改Text
 * 
 */
public class EditTextActivity extends Activity {		
	
	private BackClickListener4 backListener;
	GoodTasteApplication app;
	ImageView backView;
	TextView titleView, saveView,notifyView;	
	EditText contentEdit;
	/**
	 * Intent extra key for the starting text, read in onCreate.
	 */
	public static String OLD_CONTENT = "old_content";
	String type = "";
	
	private void initViews(){
		this.backListener = new BackClickListener4(this);
		titleView = (TextView)findViewById(R.id.tv_edittext_title);
		saveView = (TextView)findViewById(R.id.tv_edittext_save);
		contentEdit = (EditText)findViewById(R.id.et_edittext_content);
		backView=(ImageView)findViewById(R.id.iv_edittext_back);
		GoodTasteApplication.applyButtonStyle(backView);
        notifyView = (TextView)findViewById(R.id.tv_edittext_notify);
		backView.setOnClickListener(backListener);
	}
	
	
	
	/**
	 * 
	 * 返回修改结果并关闭
	 */
	
	public void saveAndFinish(){
		Intent intent = new Intent();
		// Any other type sets no result, so the caller receives the default canceled result.
		if (type.equals("EDIT_NICK")) {
			intent.putExtra("EDIT_NICK", contentEdit.getText().toString());
			setResult(107, intent);
		}else if(type.equals("EDIT_EMAIL")){
			intent.putExtra("EDIT_EMAIL", contentEdit.getText().toString());
			setResult(108, intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_text);	
		Intent intent = getIntent();
		// Both onCreate and saveAndFinish call equals on this value.
		type = intent.getStringExtra("TYPE");
		initViews();
		// Runs after initViews, which binds contentEdit.
		contentEdit.setText(intent.getStringExtra(OLD_CONTENT));
		if (type.equals("EDIT_NICK")) {
			titleView.setText("修改昵称");
		}else if(type.equals("EDIT_EMAIL")){
			titleView.setText("修改邮箱");
		}
		contentEdit.addTextChangedListener(new InputValidationWatcher(this));
	}
	

}
