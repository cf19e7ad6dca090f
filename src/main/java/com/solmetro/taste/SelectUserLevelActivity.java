/*
 * A screen lists user levels. onCreate hides the title bar, wires the back button and item clicks
 * to their listener classes, and starts UserLevelLoadTask to fill levelList. The SyncTask
 * callbacks do nothing beyond isRunning reporting the stopped flag, which this class never
 * changes.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solmetro.receiver.SyncTask;

import java.util.List;

public class SelectUserLevelActivity extends Activity implements SyncTask {

	ListView levelList;
	private ImageButton backButton;
	GoodTasteApplication app;
	List levels;

	private UserLevelClickListener backListener;
	private boolean stopped = false;

	private void initViews() {
		backListener = new UserLevelClickListener(this);

		levelList = (ListView) findViewById(R.id.lv_selectuserlevel);
		backButton = (ImageButton) findViewById(R.id.ib_selectuserlevelfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(backListener);
		levelList.setOnItemClickListener(new UserLevelItemClickListener(this));
	}

	/**
	 * CallBack 方法
	 */
	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return stopped;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) this.getApplication();

		// requestWindowFeature must run before setContentView; Android throws if it is called
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_user_level);
		initViews();
		new UserLevelLoadTask(this).execute();
	}
}
