package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.LoginCallback;
import com.solmetro.classes.LoginTask;

/**
 * Login screen, started for a result (request 1) from the personal centre. The account and
 * password go to LoginTask; on success the user's account is loaded into the app
 * (LoginUserInfoTask), then the screen returns RESULT_OK and closes, so the caller refreshes the
 * user view from the app's fields.
 */
public class LoginActivity extends Activity implements View.OnClickListener, LoginCallback {

	GoodTasteApplication app;
	private ImageButton backButton;
	EditText userNameEdit;
	EditText passwordEdit;
	private TextView loginButton;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_login_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		userNameEdit = (EditText) findViewById(R.id.et_login_username);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		loginButton = (TextView) findViewById(R.id.tv_login_ok);
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_login_back:
			finish();
			break;
		case R.id.tv_login_ok:
			String userName = userNameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			// The same checks and words as the login dialog of the venue page.
			if ("".equals(userName)) {
				Toast.makeText(this, "请填写账号", Toast.LENGTH_SHORT).show();
			} else if ("".equals(password)) {
				Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
			} else {
				LoginTask task = new LoginTask(this, app);
				task.setListener(this);
				task.execute(new String[] { userName, password });
			}
			break;
		}
	}

	@Override
	public void onSuccess() {
		new LoginUserInfoTask(this).execute(app.getUserId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		initViews();
	}
}
