/*
 * Sends the comment dialog's text to its callback when the send button is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class CommentSendListener implements View.OnClickListener {
	final CommentDialog dialog;
	
	CommentSendListener(
			final CommentDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Empty or whitespace-only input is ignored; otherwise the untrimmed text is passed on.
		if(!dialog.commentInput.getText().toString().trim().equals("")){
			dialog.callback.onResult(dialog.commentInput.getText().toString());
		}
	}
}
