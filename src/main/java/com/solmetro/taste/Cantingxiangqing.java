/*
 * Shows a detail screen with no title bar and two image buttons: a back button styled by
 * GoodTasteApplication.applyButtonStyle and a reserve button, each given its own listener that
 * holds this activity. For SyncTask, start2 does nothing and isRunning returns the reserved flag.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;

import com.solmetro.receiver.SyncTask;

public class Cantingxiangqing extends Activity implements SyncTask{

	private GoodTasteApplication app;
	/**
	 * Returned by isRunning; it starts false.
	 */
	private boolean reserved = false;
	private ImageButton backButton;
	private ImageButton reserveButton;
	@Override
	public void start2() {
	}
	@Override
	public boolean isRunning() {
		return reserved;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cantingxiangqing);
		backButton = (ImageButton)findViewById(R.id.ib_xiangqingfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(new CantingxiangqingBackListener(this));
		reserveButton = (ImageButton)findViewById(R.id.ib_xiangqingyuding);
		reserveButton.setOnClickListener(new CantingxiangqingMenuListener(this));
	}

}
