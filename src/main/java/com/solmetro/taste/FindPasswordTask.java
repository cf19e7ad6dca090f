/*
 * Requests a password reset for a phone number off the UI thread while a spinner dialog is shown.
 * The constructor shows the dialog, and doInBackground calls checkAccount, which maps the server
 * reply to 0 or 1. onPostExecute then passes that code to showResult.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * 找回密码异步任务
 */
class FindPasswordTask extends AsyncTask {

	final FindPassWordActivity activity;
	private String phone;
	private ProgressDialog progressDialog;
	
	FindPasswordTask(FindPassWordActivity act,String phone){
		super();
		
		activity = act;
		this.phone = phone;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请稍等...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();		
	}
	
	protected Integer checkAccount(Void ... arguments){
		ServiceClient client = new ServiceClient();
		String newPassword = client.findPassword(phone);
		// An empty reply counts as failure (0), and any other reply counts as success (1).
		if("".equals(newPassword))
			return 0;
		else
			return 1;			
	}
	
	protected void showResult(Integer response){		
		// The dialog is cancelled before the finishing check, so it is closed even when the
		// activity is finishing.
		progressDialog.cancel();//关闭对话框
		if (activity.isFinishing()) {
			return;
		}
		if (response == 0) {
			ChatUtil.showSlowNetworkToast(activity);
		}else{
			new AlertDialog.Builder(activity).setTitle("提示").setMessage("稍后您将会收到由系统发出的短信，里面包含你的密码，请妥善保管或及时更改，以免泄露。").setPositiveButton("确定", null).show();
		}
	}
	
	@Override
	protected Object doInBackground(Object... parames) {
		return checkAccount((Void[])parames);
	}
	
	@Override
    protected void onPostExecute(Object result){
        showResult((Integer)result);
    }
	
}
