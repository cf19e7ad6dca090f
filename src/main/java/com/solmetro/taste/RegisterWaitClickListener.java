/*
 * Dialog button callback that starts one-key registration. It launches FetchKeyThread and then
 * shows a progress dialog in activity.loadingDialog that outside taps cannot close. Last, it
 * dismisses the dialog whose button was tapped.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 选择“正在为你注册”时的回调
 */
class RegisterWaitClickListener implements
		android.content.DialogInterface.OnClickListener
{
	final RegisterActivity activity;

	RegisterWaitClickListener(RegisterActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		new FetchKeyThread(activity).start();				//拉取注册密钥取
		
		activity.loadingDialog = new ProgressDialog(activity);
		activity.loadingDialog.setMessage("正在为你注册，请勿退出,耐心等候");
		activity.loadingDialog.setTitle("请稍后");
		activity.loadingDialog.setCanceledOnTouchOutside(false);
		activity.loadingDialog.show();
		
		dialog.dismiss();
	}
}
