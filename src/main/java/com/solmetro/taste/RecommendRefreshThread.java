package com.solmetro.taste;

/**
 * Runs the activity's recommend list fetch.
 */
class RecommendRefreshThread extends Thread {

	/** The hosting activity. */
	final RecommendActivity activity;

	/**
	 * Creates a refresh thread.
	 *
	 * @param activity the hosting activity
	 */
	RecommendRefreshThread(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// The fetch runs on this thread, off the UI thread.
		activity.fetchRecommendList();
	}
}
