/*
 * Appends each speech result from the recognizer dialog to the search keyword box; errors are
 * ignored.
 */
package com.solmetro.taste;

import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class VoiceDialogListener implements RecognizerDialogListener {

	final Sousuo activity;

	VoiceDialogListener(Sousuo activity) {
		this.activity = activity;
	}

	@Override
	public void onError(SpeechError error) {
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		String text = Sousuo.parseJsonResult(results.getResultString());
		// Removes periods, question marks, commas and exclamation marks from the parsed text.
		text = text.replace("", "").replace(".", "").replace("", "")
				.replace("?", "").replace(",", "").replace("", "")
				.replace("", "").replace("!", "");
		// Appending instead of replacing lets results build up across calls, and the cursor moves
		// to the end after each one.
		activity.keywordEdit.append(text);
		activity.keywordEdit.setSelection(activity.keywordEdit.length());
	}
}
