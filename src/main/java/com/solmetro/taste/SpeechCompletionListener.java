/*
 * Speech callback for the search screen that acts only on completion. A non-null error shows a
 * network error toast, and a null error means success and shows nothing. Data and event callbacks
 * are ignored.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.widget.Toast;

import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechListener;

class SpeechCompletionListener implements SpeechListener {

	final Sousuo searchActivity;

	SpeechCompletionListener(Sousuo searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onCompleted(SpeechError error) {
		if (error != null) {
			// there is error
			Toast.makeText(searchActivity, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onData(byte[] data) {
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

}
