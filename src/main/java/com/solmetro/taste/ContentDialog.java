/*
 * Shows a view supplied by the caller as the whole content of a dialog with no title bar.
 */
package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class ContentDialog extends Dialog {
	private View contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because a window rejects
		// feature requests made after its content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
	}

	protected ContentDialog(Context context, View contentView) {
		super(context);
		this.contentView = contentView;
	}

}
