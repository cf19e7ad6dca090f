package com.solmetro.taste;

import android.view.View;

/**
 * Starts the confirmation request when the confirm button is clicked.
 */
class ConfirmClickListener implements View.OnClickListener {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	ConfirmClickListener(ReciGuessMeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// Each click starts a new thread; only the handler's success branch removes this listener.
		ConfirmThread confirmThread = new ConfirmThread(activity, activity.application.getProfileInfo());
		confirmThread.start();
	}
}
