/*
 * Lists answers for the id passed in the "MyfriendPF" extra, or 0 when the extra is absent. The
 * list is a pull-to-refresh view backed by answerList through AnswerListAdapter. onCreate wires
 * PullRefreshListener4 and starts a refresh immediately. isRunning exposes the refreshing flag for
 * SyncTask, and start2 does nothing.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WatchPfAnswerListActivity extends Activity implements SyncTask {
	GoodTasteApplication app;
	private boolean refreshing = false;
	PullToRefreshListView refreshListView ;
	AnswerListAdapter adapter;
	Handler handler;
	List items,answerList;
	List answers;
	ImageLoader imageLoader;
	private int myFriendPfId = 0;

	private ListView listView ;
	private ImageButton backButton;
	private BackClickListener2 backClickListener;
	
	private void initViews(){
		backClickListener = new BackClickListener2(this);
		refreshListView = (PullToRefreshListView)findViewById(R.id.plv_pfalxiangyingren);
		listView = refreshListView.getRefreshableView();
		backButton = (ImageButton)findViewById(R.id.ib_pfalfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(backClickListener);
	}
	
	@Override
	public void start2() {
	}
	
	@Override
	public boolean isRunning() {
		return refreshing;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pf_answerlist);
		// The field's initial value of 0 serves as the default when the extra is missing.
		myFriendPfId = getIntent().getIntExtra("MyfriendPF", myFriendPfId);
		
		initViews();
		answerList = new ArrayList();
		adapter = new AnswerListAdapter(this,answerList);
		listView.setDivider(null);
		listView.setAdapter(adapter);
		imageLoader = new ImageLoader(this);
		refreshListView.setOnRefreshListener(new PullRefreshListener4(this));
        // Starts the first load from code rather than waiting for the user to pull.
        refreshListView.doPullRefreshing(true,0);
		handler = new AnswerListHandler2(this);
	}
	
}
