package com.solmetro.classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class TextLimitWatcher implements TextWatcher {
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;

	final ReAddActivity activity;

	TextLimitWatcher(ReAddActivity paramReAddActivity) {
		this.activity = paramReAddActivity;
	}

	/**
	 * previousText is the text before this edit, captured in beforeTextChanged. The limit check
	 * below uses that earlier length.
	 */
	public void afterTextChanged(Editable paramEditable) {
		this.selectionStart = this.activity.editText.getSelectionStart();
		this.selectionEnd = this.activity.editText.getSelectionEnd();
		if (previousText.length() > 140) {
			Toast.makeText(this.activity, "最多可输入140字符", Toast.LENGTH_SHORT).show();
			// Removes the character just before the cursor plus any selected span. For example, a
			// cursor at 141 with no selection deletes index 140.
			paramEditable.delete(this.selectionStart - 1, this.selectionEnd);
			int i = this.selectionStart;
			// setText fires this watcher again, so the trimmed text passes through the same check.
			this.activity.editText.setText(paramEditable);
			this.activity.editText.setSelection(i);
		} else {
			// Shows the characters left, e.g. 100 typed shows 40 and 140 typed shows 0.
			this.activity.countView.setText(String.valueOf(140 - paramEditable.length()));
		}
	}

	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		this.previousText = paramCharSequence;
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}

}
