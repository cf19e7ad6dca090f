/*
 * Shows a pull-to-refresh list of answers: onCreate reads the MyfriendPF extra into myFriendPf,
 * looks up the views, and binds a PfAnswerAdapter to the adapterItems list. Refreshing is handed
 * to a PullRefreshListener and results to an AnswerListHandler, both given this activity; as a
 * SyncTask it reports the loading flag from isRunning and does nothing in start2.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;
import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PfAnswerlistActivity extends Activity implements SyncTask {
	List<PleaseFoodItem> pendingList;
	List<PleaseFoodItem> answers;
	Handler handler;
	private ActivityClickListener backClickListener;
	ProgressDialog progressDialog;
	
	PullToRefreshListView refreshListView;
	private ListView listView;
	private ImageButton backButton;
	
	GoodTasteApplication app;
	/**
	 * Needs the layout set; the adapter goes on the list view wrapped inside the pull-to-refresh
	 * view, not on the wrapper.
	 */
	private void initViews() {
		backClickListener = new ActivityClickListener(this);
		refreshListView = (PullToRefreshListView)findViewById(R.id.plv_pfalxiangyingren);
		listView = refreshListView.getRefreshableView();
		backButton = (ImageButton)findViewById(R.id.ib_pfalfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(backClickListener);
		
	}
	
	ViewState userInfo;
	
	List<AnswerItem> adapterItems;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// app is read first, and the window feature is requested before setContentView.
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pf_answerlist);
		// The current value 0 serves as the default, so myFriendPf stays 0 when the extra is
		// missing.
		myFriendPf = getIntent().getIntExtra("MyfriendPF", myFriendPf);
		initViews();
		userInfo = app.getProfileInfo();
		// The adapter is given this list, which starts empty.
		adapterItems = new ArrayList();
		adapter = new PfAnswerAdapter(this, adapterItems);
		// setDivider(null) removes the lines between rows.
		listView.setDivider(null);
		listView.setAdapter(adapter);
		imageLoader = new ImageLoader(this);
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
		refreshListView.a(true, 0);
		handler = new AnswerListHandler(this);
		
	}
	PfAnswerAdapter adapter;
	int pageIndex = 0;
	@Override
	public void start2() {
		
	}

	@Override
	public boolean isRunning() {
		return loading;
	}
	private boolean loading = false;
	ImageLoader imageLoader;
	int myFriendPf = 0;
}
