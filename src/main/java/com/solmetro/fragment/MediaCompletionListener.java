/*
 * Once playback finishes, restores a voice button's duration label, such as "12s". seconds is the
 * clip length measured before playback started.
 */
package com.solmetro.fragment;

import android.media.MediaPlayer;
import android.widget.TextView;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

	final VoicePlayClickListener parent;
	private final int seconds;
	private final TextView timeView;

	MediaCompletionListener(VoicePlayClickListener parent,
			final TextView view, final int i) {
		this.parent = parent;
		this.timeView = view;
		this.seconds = i;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		this.timeView.setText(seconds + "s");
	}
}
