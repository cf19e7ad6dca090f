/*
 * Detail screen for the friend held as the application's current friend. It shows that friend's
 * name and offers back, call, chat and delete actions through a single click handler. The friend's
 * getTitle value is used as the number to dial and getUrl as the displayed name. onCreate needs
 * the current friend to be set, and onDestroy clears it when the screen finishes, so callers must
 * set it again before each launch.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solmetro.kicall.OutgoingCallActivity;
import com.solmetro.receiver.SyncTask;

public class FriendInfoActivity extends Activity implements View.OnClickListener, SyncTask
{
	GoodTasteApplication app;
	TextView chatText;
	TextView callText;
	TextView deleteText;
	TextView nameText;
	ImageButton backButton;
	private boolean isBlocked = false;
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.ib_friendinfofanhui:
			finish();
			break;
		case R.id.tv_friendinfo_dianhua:
			app.setDialNumber(app.getCurrentFriend().getTitle()); //呼叫该联系人
			Intent callIntent = new Intent(this, OutgoingCallActivity.class);
			startActivity(callIntent);
			break;
		case R.id.tv_friendinfo_liaotian:
			Intent intent = new Intent(this, FriendTalkActivity.class);
			app.setTalkEnabled(false);
			startActivity(intent);
			break;
		case R.id.tv_friendinfo_delete:
			// The task receives this activity, which also implements SyncTask.
			new DeleteFriendTask(this).execute();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friend_info);
		nameText = (TextView) findViewById(R.id.tv_friendinfo_name);
		// Throws NullPointerException if the caller did not set the current friend before starting
		// this screen.
		nameText.setText(app.getCurrentFriend().getUrl());
		backButton = (ImageButton) findViewById(R.id.ib_friendinfofanhui);
		
		GoodTasteApplication.applyButtonStyle(backButton);
	
		deleteText = (TextView) findViewById(R.id.tv_friendinfo_delete);
		callText = (TextView) findViewById(R.id.tv_friendinfo_dianhua);
		chatText = (TextView) findViewById(R.id.tv_friendinfo_liaotian);
		
		callText.setOnClickListener(this);
		chatText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		deleteText.setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the shared current friend so no stale friend remains after this screen is gone. A
		// screen that is only recreated keeps it.
		if (isFinishing())
			app.setCurrentFriend(null);
	}

	@Override
	public void start2()
	{
		
	}

	@Override
	public boolean isRunning()
	{
		// isBlocked is private and nothing in this class assigns it, so this reports false.
		return isBlocked;
	}
}
