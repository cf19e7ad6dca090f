/*
 * AsyncTask that sends a password change through ServiceClient.updatePassword on a background
 * thread. A non-cancelable spinner dialog created in the constructor blocks the screen meanwhile.
 * On success it starts PasswordSyncThread, shows a success toast, clears the activity's busy flag
 * so CountdownThread2 stops, and saves the new password into the application's stored user
 * preferences. On failure it shows a failure toast.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

class ChangePasswordTask extends AsyncTask<Void, Void, Boolean> {

	final EditPasswordActivity activity;
	String password;
	String code;

	ChangePasswordTask(EditPasswordActivity activity, String code, String password) {
		super();
		this.activity = activity;
		this.code = code;
		this.password = password;

		// The dialog is built and shown in the constructor, so it appears as soon as the task is
		// created, even before execute; onChanged dismisses it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage("请稍候...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	protected Boolean changePassword(Void... params) {
		ServiceClient serviceClient = new ServiceClient();
		// Date and time come from two separate Date objects, each formatted in the device's local
		// time.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
		// Each of the code and the new password is sent as its SecurityUtils.md5 result with six
		// random characters appended. The plain new password is also passed as the last argument.
		return serviceClient.updatePassword(SecurityUtils.md5(code) + SecurityUtils.randomString(6), 
				SecurityUtils.md5(password) + SecurityUtils.randomString(6), date, time, activity.app.getUserId(), password);
	}

	/**
	 * This runs on the UI thread through onPostExecute, which is why it can touch the dialog, the
	 * toasts and the activity fields.
	 */
	protected void onChanged(Boolean success) {
		activity.progressDialog.dismiss();

		if (success) {
			new PasswordSyncThread(this).start();
			Toast.makeText(activity, "修改成功", 1000).show();
			activity.busy = false;
			activity.app.setPassword(password);
			activity.app.setUserTel(activity.app.getUserTel());
			activity.app.saveUserPrefs();
		}
		else {
			Toast.makeText(activity, "修改不成功", 1000).show();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return changePassword(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onChanged(result);
	}

}
