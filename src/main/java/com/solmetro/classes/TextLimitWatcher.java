/*
 * Keeps the ReAddActivity edit box within 140 characters and shows the remaining count in
 * countView. beforeTextChanged saves the text, and afterTextChanged checks the saved text's
 * length. Above 140, it warns, removes the character before the cursor and puts the cursor back;
 * otherwise it shows how many characters remain.
 */
package com.solmetro.classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class TextLimitWatcher implements TextWatcher {
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;

	final ReAddActivity activity;

	TextLimitWatcher(ReAddActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		this.selectionStart = this.activity.editText.getSelectionStart();
		this.selectionEnd = this.activity.editText.getSelectionEnd();
		if (previousText.length() > 140) {
			Toast.makeText(this.activity, "最多可输入140字符", Toast.LENGTH_SHORT).show();
			// Removes from one before the selection start up to the selection end. For example,
			// with the cursor at 142 this deletes index 141.
			editable.delete(this.selectionStart - 1, this.selectionEnd);
			int i = this.selectionStart;
			this.activity.editText.setText(editable);
			this.activity.editText.setSelection(i);
		} else {
			// For example, 100 characters shows 40.
			this.activity.countView.setText(String.valueOf(140 - editable.length()));
		}
	}

	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
		this.previousText = text;
	}

	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
	}

}
