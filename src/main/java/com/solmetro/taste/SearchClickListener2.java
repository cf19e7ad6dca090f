/*
 * Handles the search screen's buttons by view id: back, clearing the keyword, running a
 * SearchTask, and toggling voice input. Voice input uses the dialog form or a recognizer that is
 * kept on the activity.
 */
package com.solmetro.taste;

import android.view.View;

import com.iflytek.cloud.speech.SpeechRecognizer;

class SearchClickListener2 implements View.OnClickListener {

	final Sousuo searchActivity;

	SearchClickListener2(Sousuo searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onClick(View source) {
		switch (source.getId()) {
		case R.id.ib_sousuofanhui:
			searchActivity.finish();
			break;
		case R.id.ib_sousuoshanchu:
			searchActivity.keywordEdit.setText("");
			break;
		case R.id.ib_sousuo:
			String key = searchActivity.keywordEdit.getText().toString()
					.trim();
			// A blank or whitespace-only keyword starts no search. Otherwise old items are dropped
			// and the untrimmed text becomes the keyword.
			if (key.length() != 0) {
				searchActivity.items = null;
				searchActivity.keyword = searchActivity.keywordEdit.getText()
						.toString();
				SearchTask task = new SearchTask(searchActivity);
				task.execute();
			}
			break;
		case R.id.tv_yuyin:
			if (searchActivity.useDialog) {
				searchActivity.startDialogRecognition();
			} else {
				// The recognizer is created lazily on first use and reused after that.
				if (searchActivity.recognizer == null) {
					searchActivity.recognizer = SpeechRecognizer
							.createRecognizer(searchActivity);
				}
				// A press while listening stops the recognizer and disables the button, and
				// SpeechRecognizerListener.onError enables it again.
				if (searchActivity.recognizer.isListening()) {
					searchActivity.recognizer.stopListening();
					searchActivity.showToast("停止录音");
					source.setEnabled(false);
				} else {
					searchActivity.startRecognition();
				}
			}
			break;
		}
	}

}
