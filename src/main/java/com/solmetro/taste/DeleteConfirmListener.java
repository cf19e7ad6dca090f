package com.solmetro.taste;

import android.content.DialogInterface;
import android.view.View;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
	final DeleteClickListener h;
	private final View v;
	DeleteConfirmListener(DeleteClickListener de,View view){
		h=de;
		v=view;
	}
	/**
	 * The tapped view's tag must be a pending AnswerItem, because pendingInfo is read here.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();//关闭提示对话框
		SendGiftTask sendGiftTask=new SendGiftTask(h.adapter.activity);
		sendGiftTask.execute(((AnswerItem)v.getTag()).pendingInfo.getUserId());
	}
}
