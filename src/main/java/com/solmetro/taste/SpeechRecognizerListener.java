/*
 * Receives recognizer events for the search screen. It toasts when speech begins and, on error,
 * toasts the error text and re-enables the voice button. Other events, results included, are
 * ignored.
 */
package com.solmetro.taste;

import android.widget.Button;

import com.iflytek.cloud.speech.RecognizerListener;
import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;

class SpeechRecognizerListener implements RecognizerListener {

	final Sousuo searchActivity;

	SpeechRecognizerListener(Sousuo searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onBeginOfSpeech() {
		searchActivity.showToast("开始说话");
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onEvent(int eventType, int value1, int value2, String message) {
	}

	@Override
	public void onError(SpeechError error) {
		// Re-enabling the button undoes the disable that SearchClickListener2 applies when it
		// stops listening, so the user can try again.
		searchActivity.showToast(error.getPlainDescription(true));
		Button voiceButton = (Button) searchActivity
				.findViewById(R.id.tv_yuyin);
		voiceButton.setEnabled(true);
	}

	@Override
	public void onResult(RecognizerResult result, boolean isLast) {
	}

	@Override
	public void onVolumeChanged(int volume) {
	}

}
