package com.solmetro.taste;

import android.widget.TextView;

/**
 * Holder for audio items in the recipe guess list.
 */
class CaicaiAudioHolder {

	/** The audio label view. */
	TextView audioLabel;

	/** The title view. */
	TextView title;

	/** The owning adapter. */
	final CaicaiAdapter adapter;

	/**
	 * Creates a holder bound to the given adapter.
	 */
	CaicaiAudioHolder(CaicaiAdapter adapter) {
		// The adapter assigns both views right after inflating the audio row.
		this.adapter = adapter;
	}
}
