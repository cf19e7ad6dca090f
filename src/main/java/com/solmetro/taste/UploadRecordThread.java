package com.solmetro.taste;

import com.solmetro.classes.Attribute;

/**
 * Passes the item's name to the activity's loader.
 */
class UploadRecordThread extends Thread {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/** The item. */
	Attribute item;

	/**
	 * Creates an upload thread.
	 *
	 * @param activity the hosting activity
	 * @param item the item
	 */
	UploadRecordThread(ReciGuessMeActivity activity, Attribute item) {
		super();
		this.activity = activity;
		this.item = item;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// Runs on this thread, not the UI thread; the item's name is passed with a fixed argument
		// of 4.
		activity.guessMeLoader.downloadImage(item.getName(), 4);
	}
}
