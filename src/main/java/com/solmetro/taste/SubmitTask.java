/*
 * Submits the appointment off the UI thread behind a progress dialog, which the constructor shows
 * and onPostExecute dismisses. In the background it builds invitee records when getMisses() is 1.
 * If a gift is chosen, it charges for the gift before saving and aborts if the charge fails. A
 * nonzero id from addPleaseFood counts as success and is used to send the invitations. On success
 * the activity closes with RESULT_OK; otherwise a failure toast is shown.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.Contact;
import com.solmetro.classes.PleaseFoodFriend;
import com.solmetro.classes.RefreshThread;

import java.util.ArrayList;
import java.util.List;

class SubmitTask extends AsyncTask<Void, Void, Boolean> {
	
	final StartPleaseFoodStrangerActivity activity;
	ProgressDialog progressDialog;
	/**
	 * Holds the id returned by addPleaseFood. A value of 0 means the save failed.
	 */
	int resultCode = 0;

	SubmitTask(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(activity.getResources().getString(R.string.waiting));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	
	protected Boolean submit(Void... params) {
		ApiClient client = new ApiClient();
		List<PleaseFoodFriend> list = new ArrayList<PleaseFoodFriend>();
		if (activity.appointment.getMisses() == 1) {
			// 邀请
			for (Contact contact : (List<Contact>) activity.selectedFriends) {
				PleaseFoodFriend friend = new PleaseFoodFriend();
				friend.setFriendId(contact.getUserId());
				friend.setAcceptState(0);
				friend.setArriveState(0);
				friend.setReadState(0);
				friend.setDeleteState(0);
				list.add(friend);
			}
		}

		if (activity.giftItem != null ) {
			// The gift is charged before the appointment is saved, so a failed charge stops the
			// submission before anything is saved.
			boolean isSuccess = client.buyGifsReduceJf(
					activity.tasteApp.getUserId() + "",
					(activity.giftItem.userId * activity.giftItem.type) + "", ChatUtil.createTimestampId());
			if (!isSuccess) {
				return false;
			} else {
				// RefreshThread is started only after a successful charge.
				new RefreshThread().start();
			}
		}
		resultCode = client.addPleaseFood(activity.appointment, list);
		if (resultCode == 0) {
			return false;
		} else {
			// 邀请
			if (activity.appointment.getMisses() == 1) {
				// sendInvitations runs on the background thread and receives the new appointment
				// id.
				activity.sendInvitations(resultCode);
			}
			return true;
		}
	}
	
	protected void showResult(Boolean result) {
		progressDialog.dismiss();
		if (result) {
			Toast.makeText(activity, "发起成功.", Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			Toast.makeText(activity, "发起不成功.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return submit(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

}
