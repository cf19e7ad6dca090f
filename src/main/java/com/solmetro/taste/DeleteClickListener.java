package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

/*
 * 同意按钮的单击事件，确认后接受申请
 */
class DeleteClickListener implements View.OnClickListener{
	final PfAnswerAdapter adapter;
	DeleteClickListener(PfAnswerAdapter ada){
		adapter=ada;
	}
	/**
	 * Confirming accepts the applicant through SendGiftTask; cancelling only closes the dialog.
	 */
	public void onClick(final View v){
		new AlertDialog.Builder(adapter.activity)
		.setTitle("确认")
		.setMessage("该操作不能撤销，除非申请人自愿退出，请确认.")
		.setPositiveButton("确定", new DeleteConfirmListener(this,v))
		.setNegativeButton("取消", new DeleteCancelListener(this))//取消，关闭提示对话框
		.show();
	}
}
