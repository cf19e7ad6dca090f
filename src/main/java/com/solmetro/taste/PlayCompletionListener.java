package com.solmetro.taste;

import android.media.MediaPlayer;

/**
 * Resets UI state after audio playback completes.
 */
class PlayCompletionListener implements MediaPlayer.OnCompletionListener {

	/** The owning click listener. */
	final PlayClickListener parent;

	/**
	 * Creates a listener bound to the given parent.
	 *
	 * @param parent the owning click listener
	 */
	PlayCompletionListener(PlayClickListener parent) {
		this.parent = parent;
	}

	/** {@inheritDoc} */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Reset playback UI state
		if (ReciGuessMeActivity.initialized) {
			// Resets only if still flagged as playing; the refresh redraws the row label from the
			// flag.
			ReciGuessMeActivity.initialized = false;
			parent.adapter.notifyDataSetChanged();
		}
	}
}
