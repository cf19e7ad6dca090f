package com.solmetro.taste;

/**
 * Runs the activity's recommend list fetch.
 */
class RecommendLoadThread extends Thread {

	/** The hosting activity. */
	final RecommendActivity activity;

	/**
	 * Creates a load thread.
	 *
	 * @param activity the hosting activity
	 */
	RecommendLoadThread(RecommendActivity activity) {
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
