package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.Attribute;

/**
 * Receives download completion callbacks.
 */
class DownloadCallback implements DownloadListener {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/**
	 * Creates a callback bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	DownloadCallback(ReciGuessMeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onDownloaded(String path) {
		// Every kind-1 item gets the path and the DownLoaded marker the adapter checks; one
		// refresh is sent per match.
		for (int i = 0; i < activity.items.size(); i++) {
			if (((Attribute) activity.items.get(i)).getKind() == 1) {
				((Attribute) activity.items.get(i)).setName(path);
				// text is the data source the play listener passes to the media player.
				activity.text = path;
				((Attribute) activity.items.get(i)).setValue("DownLoaded");
				Message msg = activity.handler.obtainMessage();
				msg.what = 1;
				msg.sendToTarget();
			}
		}
	}
}
