/*
 * Sends a friend request in the background while a spinner dialog blocks the screen, then reports
 * the outcome in a centered toast. The constructor shows the dialog at once, so the task is meant
 * to be executed right after it is built. doInBackground calls sendRequest, which records the
 * request through ApiClient.addUnsureMessage and, only when that returns 1, pushes a chat message
 * to the target user. onPostExecute runs showResult on the UI thread, which closes the dialog and
 * turns the status into a message.
 */
package com.solmetro.classes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.taste.ApiClient;
import com.solmetro.taste.GoodTasteApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddFriendTask extends AsyncTask {
	/**
	 * Produces a date part and an HH:mm part separated by one space, so splitting the result on a
	 * space gives exactly two elements: date, then time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private ProgressDialog progressDialog;
	private int userId;
	private Context context;

	public AddFriendTask(Context context, int userId) {
		this.context = context;
		this.userId = userId;
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setMessage("发送请求...");
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Touching outside cannot close the dialog; only showResult dismisses it.
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.show();
		
	}

	/**
	 * ImageMeta carries the request: setPath holds the text, setWidth the sender's user id and
	 * setHeight the target user's id.
	 */
	protected Integer sendRequest(Void... params) {
		ApiClient api = new ApiClient();
		ImageMeta meta = new ImageMeta();
		meta.setPath("添加好友请求");
		meta.setWidth(GoodTasteApplication.getInstance().getUserId());
		meta.setHeight(this.userId);
		
		// Status 1 means the request was recorded, and only then is a push message sent.
		int result = api.addUnsureMessage(meta);
		if (result == 1) {
			ChatMessage2 message = new ChatMessage2();
			// Three fields joined by the literal ".split." separator: the request text with the
			// sender's nickname, the sender's id, and 0.
			message.content = (GoodTasteApplication.getInstance().getNickname() + " 请求添加你为好友" + ".split."
					+ GoodTasteApplication.getInstance().getUserId() + ".split.0");
			String[] dateTime = this.dateFormat.format(new Date()).split(" ");
			message.date = dateTime[0];
			message.time = dateTime[1];
			message.isPush = 1;
			// tokenId carries the sender's id and tokenCustom the target's id, both as strings.
			message.tokenId = String.valueOf(GoodTasteApplication.getInstance().getUserId());
			message.type = "添加好友";
			message.tokenCustom = new StringBuilder().append(this.userId)
					.toString();
			api.pushMessage(message);
		}
		// The add status is returned whatever the push call did.
		return result;
	}

	protected void showResult(Integer status) {
		this.progressDialog.dismiss();
		Toast toast = null;
		if (status == 1)
			toast = Toast.makeText(this.context, "已发送，等待对方回应", Toast.LENGTH_SHORT);
		else if (status == 2)
			toast = Toast.makeText(this.context, "发送失败，请重试", Toast.LENGTH_SHORT);
		else if (status == 0) {
			toast = Toast.makeText(this.context, "对方已经是你的好友", Toast.LENGTH_SHORT);
		}

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	protected Object doInBackground(Object... params) {
		return sendRequest();
	}

	protected void onPostExecute(Object result){
		showResult((Integer)result);
	}
}
