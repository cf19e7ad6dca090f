/*
 * Submits the user's acceptance for the current listing. The constructor shows a spinner at once.
 * The background step builds a PleaseFoodItem from the app's position, the user id, the given type
 * and the current date and time, then sends it with ApiClient.insertAnswerSure. On success it
 * calls sendInvite with pfData.getTotal(). The UI step closes the spinner, then either marks the
 * button as agreed and stores the unread flag, or shows a failure toast.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.PleaseFoodItem;

import java.util.Date;

class SubmitPfTask extends AsyncTask<Void, Integer, Boolean> {
	ProgressDialog progressDialog;
	
	final PfInfoActivity activity;
	
	int status = 0;
	
	/**
	 * The constructor creates and shows a dialog, so the task must be constructed on the UI
	 * thread.
	 */
	SubmitPfTask(final PfInfoActivity val, int type) {
		activity = val;
		status = type;
		
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("请稍等...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		PleaseFoodItem item = new PleaseFoodItem();
		item.setPepoleNum(status);
		item.setId(0);
		// As the fields stand, latitude goes into the date field and longitude into the time
		// field.
		item.setDate(String.valueOf(activity.app.getLatitude()));
		item.setTime(String.valueOf(activity.app.getLongitude()));
		item.setUserId(activity.app.getUserId());
		item.setActionDate(String.valueOf(0));
		
		Date date = new Date(System.currentTimeMillis());
		String dateStr = Yuding.dateTimeFormat.format(date);
		// The formatted text is split at its spaces into date and time parts. The format must
		// contain a space, or index 1 throws.
		String posX = dateStr.split(" ")[0];
		String posY = dateStr.split(" ")[1];
		item.setUserPosX(posX);
		item.setUserPosY(posY);
		
		ApiClient client = new ApiClient();
		
		boolean result = client.insertAnswerSure(item);
		
		if (result) {
			// sendInvite runs here on the worker thread, and only after the insert succeeded.
			activity.sendInvite(activity.pfData.getTotal());
		}
		
		return result;
	}
	
	protected void onPostExecute(Boolean result) {
		progressDialog.dismiss();
		
		if (result) {
			activity.acceptButton.setText("已同意");
			activity.acceptButton.setTextColor(activity.getResources().getColor(R.color.orange1));
			
			// 接受了邀请提交回去
			activity.setResult(Activity.RESULT_OK);
			
			// Clearing the listener keeps a second tap from submitting again.
			activity.acceptButton.setOnClickListener(null);
			
			SharedPreferences preferences = activity.getSharedPreferences("appSetting", PfInfoActivity.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putString("unreadSite", "myApplyPf,");
			// The flag value replaces any earlier "unreadSite" value.
			editor.commit();
		} else {
			Toast.makeText(activity, "操作不成功", Toast.LENGTH_SHORT).show();
		}
	}
}
