/*
 * Listens to the speech recognizer for the search screen. Only errors are handled; the end,
 * result, volume and event callbacks do nothing.
 */
package com.solmetro.taste;

import android.widget.Button;

import com.iflytek.cloud.speech.RecognizerListener;
import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;

class VoiceListener implements RecognizerListener {

	final Sousuo activity;

	VoiceListener(Sousuo activity) {
		this.activity = activity;
	}

	@Override
	public void onBeginOfSpeech() {
		activity.showToast("");
	}

	@Override
	public void onError(SpeechError error) {
		// 获取错误码描述
		activity.showToast(error.getPlainDescription(true));
		// After a failure, the tv_yuyin button is enabled again.
		Button voiceButton = (Button) activity.findViewById(R.id.tv_yuyin);
		voiceButton.setEnabled(true);
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
	}

	@Override
	public void onVolumeChanged(int volume) {
	}

	@Override
	public void onEvent(int eventType, int firstArgument, int secondArgument, String msg) {
	}
}
