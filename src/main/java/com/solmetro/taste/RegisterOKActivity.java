/*
 * Confirmation screen shown after registration: onCreate hides the title bar, fills two text views
 * from the app's stored user info and starts a CountdownTask built with this activity.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

public class RegisterOKActivity extends Activity implements SyncTask
{
	TextView accountText;
	TextView passwordText;
	TextView backButton;
	GoodTasteApplication app;
	/**
	 * Reads app, so onCreate must assign it before calling this method.
	 */
	private void initViews() 
	{
		accountText = (TextView)findViewById(R.id.tv_registerok_ok);
		passwordText = (TextView)findViewById(R.id.tv_registerod_mima);
		backButton =(TextView)findViewById(R.id.tv_registerok_back); 
		accountText.setText(app.getUserInfo().getPhone());
		passwordText.setText(app.getUserInfo().getUserName()); 
		
	}
	@Override
	public void start2() 
	{
		
	}
    /**
     * Starts false and is what isRunning reports for SyncTask.
     */
    private boolean loaded = false;
	@Override
	public boolean isRunning() 
	{
		return loaded;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = (GoodTasteApplication)getApplication();
		setContentView(R.layout.activity_register_ok);
		initViews();
		
		CountdownTask task = new CountdownTask(this);
		task.execute(new Void[0]);
	}
}
