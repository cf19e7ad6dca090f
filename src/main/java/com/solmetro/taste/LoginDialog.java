/*
 * A login dialog without a title bar that exposes the typed account and password and lets callers
 * attach login, cancel and register handlers. Views are looked up only in onCreate, so the getters
 * and setters work only after the dialog has been created, for example by show(). Before that the
 * fields are null.
 */
package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class LoginDialog extends Dialog {
	private EditText userNameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private ImageView cancelButton;
	private Button registerButton;
	/**
	 * Starts true and is never changed, so the two extra option views are always hidden.
	 */
	private boolean hideExtraOptions = true;
	Context context;
	
	public LoginDialog(Context pContext,int theme) {
		super(pContext, theme);
		context = pContext;
	}
	
	private void bindViews()
	{
		userNameEdit = (EditText) findViewById(R.id.dialog_userName);
		passwordEdit = (EditText) findViewById(R.id.dialog_password);
		loginButton = (Button) findViewById(R.id.dialog_loginButton);
		cancelButton = (ImageView) findViewById(R.id.dialog_cancleLoginButton);
		registerButton = (Button) findViewById(R.id.dialog_registerButton);
		if(this.hideExtraOptions){
			findViewById(R.id.dialog_noLogin).setVisibility(View.GONE);
			findViewById(R.id.dialog_doNotPrompt).setVisibility(View.GONE);
		}
	}
	
	public String getUserName() {
		return userNameEdit.getText().toString();
	}

	public void setLoginListener(View.OnClickListener listener) {
		loginButton.setOnClickListener(listener);
	}

	public String getPassword() {
		return passwordEdit.getText().toString();
	}

	public void setCancelListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}

	public void setRegisterListener(View.OnClickListener listener) {
		registerButton.setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_userlogin);
		bindViews();
	}
}
