package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles message routing for the recommend screen.
 */
class RecommendHandler extends Handler {

	/** The hosting activity. */
	final RecommendActivity activity;

	/**
	 * Creates the handler bound to the host activity.
	 *
	 * @param activity the hosting activity
	 */
	RecommendHandler(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what 1 is handled: it swaps the progress bar for the pager, filling pages before
		// setting up the pager.
		if (msg.what == 1) {
			activity.progressBar.setVisibility(View.GONE);
			activity.pagerContainer.setVisibility(View.VISIBLE);
			activity.populatePages();
			activity.setupPager();
		}
	}
}
