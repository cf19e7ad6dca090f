/*
 * Shows the search-result layout and nothing more; isRunning returns the finished flag, which
 * starts false.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;

import com.solmetro.receiver.SyncTask;

public class SousuoResultActivity extends Activity implements SyncTask {
	private boolean finished = false;
	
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
		setContentView(R.layout.activity_sousuo_result);
	}
}
