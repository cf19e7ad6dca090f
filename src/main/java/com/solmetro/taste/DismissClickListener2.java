/*
 * A dialog button listener that only dismisses its own dialog; the stored activity is not used by
 * the click.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

/**
 * 关闭对话框的监听器
 * 
 * 
 */
class DismissClickListener2 implements DialogInterface.OnClickListener {

	final GerenzhongxinActivity activity;

	DismissClickListener2(GerenzhongxinActivity activity) {	
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
