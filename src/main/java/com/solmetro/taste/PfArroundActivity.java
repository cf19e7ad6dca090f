/*
 * Shows a list screen: onCreate sets up the back button and list, starts a LoadArroundTask with
 * this activity, and wires a BackClickListener and a PfItemClickListener. As a SyncTask it reports
 * the loading flag from isRunning, and start2 does nothing.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solmetro.receiver.SyncTask;

import java.util.List;

public class PfArroundActivity extends Activity implements SyncTask {
	
	private ImageButton backButton;
	ListView listView;
	
	List items;
	@Override
	public void start2() {
		
	}

	@Override
	public boolean isRunning() {
		return loading;
	}
	GoodTasteApplication app;
	private boolean loading = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before setContentView, as Android requires, and the
		// views are looked up only after it.
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_yuefan);
		backButton = (ImageButton) findViewById(R.id.ib_fujinyuefanfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		listView = (ListView)findViewById(R.id.lv_yuefan);
		new LoadArroundTask(this).execute();
		backButton.setOnClickListener(new BackClickListener(this));
		listView.setOnItemClickListener(new PfItemClickListener(this));
	}
}
