/*
 * Shows a friend list with an OK button handled by FriendSelectOkClickListener. onCreate sets app
 * and the layout, then calls initViews, which looks up the views, wires the button and starts
 * LoadFriendsTask. A SelectFriendHandler bound to this activity is created at construction and
 * exposed publicly.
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

public class SelectFriendActivity extends Activity implements SyncTask {
	GoodTasteApplication app;

	ListView friendList;
	List friends;

	FriendInviteAdapter friendAdapter;

	private TextView okButton;

	private boolean finished = false;

	public Handler handler = new SelectFriendHandler(this);

	private void initViews(){
		friendList = (ListView) findViewById(R.id.lv_selectfriend);
		okButton = (TextView) findViewById(R.id.tv_selectfriendok);
		okButton.setOnClickListener(new FriendSelectOkClickListener(this));
		// The load starts from inside initViews, after setContentView, so the list view already
		// exists when it begins.
		new LoadFriendsTask(this).execute();
	}

	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return finished;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_friend);
		initViews();
	}
}
