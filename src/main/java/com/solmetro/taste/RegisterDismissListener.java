package com.solmetro.taste;

import android.content.DialogInterface;

/**
 * 关闭对话框的回调
 */
class RegisterDismissListener implements
		android.content.DialogInterface.OnClickListener
{

	final RegisterActivity activity;
	RegisterDismissListener(RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only closes the dialog; the stored activity is never used here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}

}
