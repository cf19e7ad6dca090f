/*
 * Presents six type buttons that all share one SelectPleaseFoodTypeClickListener, so that listener
 * has to tell the choices apart by the clicked view. onCreate sets app, inflates the layout and
 * registers this activity as current with the application before initViews looks up the buttons
 * and wires them.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

public class SelectPleaseFoodTypeActivity extends Activity implements SyncTask {
	private GoodTasteApplication app;

	private SelectPleaseFoodTypeClickListener typeClickListener;

	private TextView friendButton;
	private TextView strangerButton;
	private TextView guessButton;
	private TextView nearbyButton;
	private TextView addinButton;
	private TextView friendListButton;

	private boolean finished = false;

	private void initViews() {
		// A single listener instance serves all six buttons, so a new button must also be wired
		// below before it responds.
		typeClickListener = new SelectPleaseFoodTypeClickListener(this);
		friendButton = (TextView) findViewById(R.id.tv_selecttype_friend);
		strangerButton = (TextView) findViewById(R.id.tv_selecttype_moshengren);
		guessButton = (TextView) findViewById(R.id.tv_selecttype_guess);
		nearbyButton = (TextView) findViewById(R.id.tv_selecttype_seekarround);
		addinButton = (TextView) findViewById(R.id.tv_selecttype_myaddin);
		friendListButton = (TextView) findViewById(R.id.tv_selecttype_friendlist);

		friendButton.setOnClickListener(typeClickListener);
		strangerButton.setOnClickListener(typeClickListener);
		guessButton.setOnClickListener(typeClickListener);
		nearbyButton.setOnClickListener(typeClickListener);
		addinButton.setOnClickListener(typeClickListener);
		friendListButton.setOnClickListener(typeClickListener);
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
		setContentView(R.layout.activity_select_please_food_type);
		// Registering before initViews means the application already points at this screen before
		// any button can be clicked.
		app.setCurrentActivity(this);
		initViews();
	}
}
