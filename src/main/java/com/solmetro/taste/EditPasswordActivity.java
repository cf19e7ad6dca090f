/*
 * Change-password screen: initViews binds the fields and routes the back, OK and captcha taps to
 * one PasswordClickListener. changePassword builds a request URL from the stored credentials plus
 * the new and old passwords and passes it on together with a ChangePasswordCallback. The activity
 * implements SyncTask, and a CountdownHandler is built with this activity.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

public class EditPasswordActivity extends Activity implements SyncTask {
	GoodTasteApplication app;
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;
	EditText captchaEdit;
	String lastInput = "";
	TextView okView;
	TextView captchaButton;
	boolean busy = false;
	ProgressDialog progressDialog;
	Thread captchaThread;
	Thread submitThread;
	Handler handler = new CountdownHandler(this);
	ImageView backView;

	PasswordClickListener clickListener;

	private void initViews() {
		this.clickListener = new PasswordClickListener(this);
		backView=(ImageView)findViewById(R.id.tv_editpass_back);
		GoodTasteApplication.applyButtonStyle(backView);
		oldPwdEdit = (EditText) findViewById(R.id.et_editpasswordold);
		newPwdEdit = (EditText) findViewById(R.id.et_editpasswordnew);
		okView = (TextView) findViewById(R.id.tv_editpasswordok);
		captchaEdit = (EditText) findViewById(R.id.et_editpasswordcaptcha);
		captchaButton = (TextView) findViewById(R.id.tv_editpasswordgetcaptcha);
		confirmPwdEdit = (EditText) findViewById(R.id.et_editpasswordnewagain);
		captchaButton.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
		okView.setOnClickListener(clickListener);

	}

	@Override
	public void start2() {
		
	}

	/**
	 * Returns without a request when the stored username or password, or either given password, is
	 * empty. The stored password is sent as its md5Hex digest in userpwd, while the new and old
	 * passwords go URI-encoded.
	 */
	public void changePassword(GoodTasteApplication app, Activity parent,
			String newPwd, String oldPwd) {
		String username = app.getUsername();
		String password = app.getPassword();
		String hashedPassword = app.md5Hex(password);
		if (username.equals("") || password.equals("") || newPwd.equals("")
				|| oldPwd.equals("") ) 
			return;

		// key is the md5Hex digest of a fixed prefix followed by the username, so it changes with
		// each user.
		String key = app.md5Hex("astgojifei" + username);
		// user-supplied values are encoded so they cannot alter the query
		String url = app.getServerUrl() + "/call.php?action=jiefei&key=" + key
				+ "&cmd=changepwd&username=" + Uri.encode(username) + "&userpwd="
				+ hashedPassword + "&newpwd=" + Uri.encode(newPwd) + "&oldpwd=" + Uri.encode(oldPwd);
		com.c.a.a.a http = new com.c.a.a.a();
		http.a(app.isProxyEnabled() ? 1 : 0);
		http.a(url,
				new ChangePasswordCallback(this , app, newPwd));
	}

	@Override
	public boolean isRunning() {
		return pendingFlag;
	}

	private boolean pendingFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_password);
		
		initViews();
	}


}
