package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;

/**
 * Sends a confirmation request to the backend.
 */
class ConfirmThread extends Thread {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/** The view state. */
	ViewState request;

	/** The message carrying the result. */
	Message message;

	/**
	 * Creates a confirm thread.
	 *
	 * @param activity the hosting activity
	 * @param back the view state
	 */
	ConfirmThread(ReciGuessMeActivity activity, ViewState back) {
		super();
		this.activity = activity;
		this.request = back;
		// The message is taken in the constructor and sent once from run, with what 2 as the
		// handler expects.
		message = this.activity.handler.obtainMessage();
		message.what = 2;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		PleaseFoodItem pleaseItem = new PleaseFoodItem();
		pleaseItem.setPepoleNum(request.getIndex());
		pleaseItem.setId(0);
		// The user's position values are passed as strings in the date and time fields.
		pleaseItem.setDate(String.valueOf(activity.application.getLatitude()));
		pleaseItem.setTime(String.valueOf(activity.application.getLongitude()));
		pleaseItem.setUserId(activity.application.getUserId());
		pleaseItem.setActionDate(String.valueOf(0));

		ApiClient apiClient = new ApiClient();
		if (apiClient.insertAnswerSure(pleaseItem)) {
			// The retry count on the shared view state is set only after the backend accepts.
			request.setRetries(1);
			message.obj = "OK";
			message.sendToTarget();
		} else {
			message.obj = "NOTOK";
			message.sendToTarget();
		}
	}
}
