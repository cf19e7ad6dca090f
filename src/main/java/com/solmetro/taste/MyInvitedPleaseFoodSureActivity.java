/*
 * Lists the invitation events the user has started, for confirmation. onCreate wires the back
 * action and item clicks, then runs LoadStartedListTask, which works with this activity's pfList
 * and adapter fields. isRunning reports the started flag, which stays false here.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solmetro.receiver.SyncTask;

import java.util.List;

public class MyInvitedPleaseFoodSureActivity extends Activity implements
		SyncTask {
	GoodTasteApplication application;
	ListView listView;
	private LinearLayout backLayout;
	/**
	 * Neither pfList nor adapter is assigned here; listView gets no adapter in this file.
	 */
	List pfList;
	StartedPfAdapter adapter;
	private ImageView backImage;
	private BackClickListener5 backListener;
	private boolean started = false;

	private void initViews() {
		backListener = new BackClickListener5(this);
		listView = (ListView) findViewById(R.id.lv_myinvitedsure_pflist);
		backLayout = (LinearLayout) findViewById(R.id.ll_myinvitedsure_back);
		backImage=(ImageView) findViewById(R.id.ib_myinvitedsurefanhui);
		GoodTasteApplication.applyButtonStyle(backImage);
		// The whole back layout is the tap target; the back image only receives the shared button
		// style.
		backLayout.setOnClickListener(backListener);
		listView.setOnItemClickListener(new InvitedItemClickListener(this));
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
		application = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_invited_please_food_sure);
		initViews();
		// Started after initViews, so listView and its click listener already exist when the task
		// works with them.
		new LoadStartedListTask(this).execute(new Void[0]);
	}
}
