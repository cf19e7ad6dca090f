/*
 * A placeholder screen that only sets its layout; isRunning always returns false.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;

import com.solmetro.receiver.SyncTask;

public class MyInvitedMessageActivity extends Activity implements SyncTask {

	private boolean started=false;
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
		setContentView(R.layout.activity_my_invited_message);
	}

}
