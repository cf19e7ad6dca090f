package com.solmetro.taste;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener{
	final DeleteClickListener h;
	DeleteCancelListener(DeleteClickListener de){
		h=de;
	}
	/**
	 * The row is left unchanged.
	 */
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();//关闭提示对话框
	}
}
