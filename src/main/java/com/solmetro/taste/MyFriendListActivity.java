/*
 * Shows the user's friend list, with a button that opens the add-friend flow. onCreate registers
 * this activity as the application's current activity, creates a ServiceClient, wires the views
 * and starts LoginCheckTask. loadFriends runs FriendCheckTask with the current phoneNumber, and
 * FriendListHandler2 receives messages for this screen.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.List;

public class MyFriendListActivity extends Activity implements SyncTask {

	ListView friendListView;
	TextView addFriendButton;
	List friends;
	ServiceClient apiClient;
	FriendListAdapter3 friendAdapter;
	GoodTasteApplication application;
	FindFriendDialog findDialog;
	String phoneNumber;
	AddFriendButtonListener addFriendListener;
	/**
	 * Returned by isRunning; it starts false and nothing in this file changes it.
	 */
	private boolean started=false;
	
	private void initViews() {
		// The listener is kept in a field, so the same instance can be reached later through
		// addFriendListener.
		addFriendListener=new AddFriendButtonListener(this);
		friendListView = (ListView) findViewById(R.id.lv_friendlist_list);
		addFriendButton = (TextView) findViewById(R.id.tv_friendlist_addfriend);
		friendListView.setOnItemClickListener(new FriendItemClickListener2(this));
		addFriendButton.setOnClickListener(addFriendListener);
	}

	/**
	 * Created when the activity object is created, so it is ready before onCreate starts any task.
	 */
	Handler handler = new FriendListHandler2(this);

	/**
	 * Uses whatever phoneNumber holds when called; nothing in this file sets it, so callers must
	 * assign it first.
	 */
	final void loadFriends() {
		FriendCheckTask addFriendPreTask=new FriendCheckTask(this,phoneNumber);
		addFriendPreTask.execute(new Void[0]);
	}

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return started;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_friend_list);
		// Registered before the login check starts, so code that looks up the current activity
		// finds this screen.
		application.setCurrentActivity(this);
		apiClient = new ServiceClient();
		initViews();
		new LoginCheckTask(this).execute(new Void[0]);
	}
}
