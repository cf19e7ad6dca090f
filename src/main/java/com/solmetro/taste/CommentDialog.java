/*
 * Shows a dialog with no title bar, holding a text field and a send button. Non-blank input goes
 * to a ResultCallback2 through CommentSendListener, which reads this dialog's fields directly.
 */
package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class CommentDialog extends Dialog {
	EditText commentInput;
	Button sendButton;
	Context context;
	
	ResultCallback2 callback;
	
	public CommentDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Must be called before the send button is pressed, because the send listener calls the
	 * callback without a null check.
	 */
	public void setCallback(
			final ResultCallback2 callback) {
		this.callback = callback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_liuyan);
		commentInput = (EditText)findViewById(R.id.et_dialog_liuyan);
		sendButton = (Button)findViewById(R.id.bt_dialog_liuyansend);
		sendButton.setOnClickListener(new CommentSendListener(this));
	}
}
