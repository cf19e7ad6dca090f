/*
 * Toggles playback of the downloaded audio file whose path is held in the activity's text field.
 * The static ReciGuessMeActivity.initialized flag serves as the shared playing state. After each
 * change the adapter is redrawn, so audio rows update their label.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * Handles audio playback toggles for answer items.
 */
class PlayClickListener implements View.OnClickListener {

	/** The owning adapter. */
	final CaicaiAdapter adapter;

	/**
	 * Creates a listener bound to the given adapter.
	 *
	 * @param adapter the owning adapter
	 */
	PlayClickListener(CaicaiAdapter adapter) {
		this.adapter = adapter;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// Toggle audio playback
		if (!ReciGuessMeActivity.initialized) {
			// Any earlier player is released before a new one replaces it.
			if (adapter.activity.mediaPlayer != null) {
				adapter.activity.mediaPlayer.release();
			}
			adapter.activity.mediaPlayer = new MediaPlayer();
			try {
				adapter.activity.mediaPlayer.setDataSource(adapter.activity.text);
				// prepare is synchronous, so the UI thread waits here until the file is ready.
				adapter.activity.mediaPlayer.prepare();
				adapter.activity.mediaPlayer.start();
				// The flag is set only after start returns. Any of the three caught exceptions
				// skips this.
				ReciGuessMeActivity.initialized = true;
				adapter.notifyDataSetChanged();
				adapter.activity.mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If setup failed, the flag is still false, so the new player is released at once.
			if (!ReciGuessMeActivity.initialized) {
				adapter.activity.mediaPlayer.release();
			}
		} else {
			// If the player has already finished, only the flag is cleared.
			if (adapter.activity.mediaPlayer.isPlaying()) {
				adapter.activity.mediaPlayer.stop();
				ReciGuessMeActivity.initialized = false;
			} else {
				ReciGuessMeActivity.initialized = false;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
