/*
 * Messages every confirmed responder of one item in the background, then reports the result with a
 * toast. For each answer from getAnswerListSureById it looks up the user account and uses its nick
 * name as the target. It then pushes a message that contains the item's description, sent from the
 * user's phone number.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;

import java.util.List;

class SendLocationTask extends AsyncTask<Void, Void, Void> {
	final MyPfActivity activity;
	/**
	 * Starts true and is only ever cleared, so one failed push among many gives the failure toast,
	 * and an empty list gives the success toast.
	 */
	boolean success = true;
	ViewState item;
	
	SendLocationTask(MyPfActivity pfActivity, ViewState pfItem) {
		activity = pfActivity;
		item = pfItem;
	}
	
	protected Void sendMessages(Void... params) {
		ServiceClient client = new ServiceClient();
		List list = client.getAnswerListSureById(item.getIndex());
		for(int i = 0; i < list.size(); i++) {
			PleaseFoodItem answer = (PleaseFoodItem)list.get(i);
			String phoneNumber = client.getUserAccount(answer.getUserId()).getNickName();
			if(!client.pushMessageFromUserToUser(activity.app.getUserTel(), phoneNumber, "我在"+item.getDesc()+"等你。")) {
				success = false;
			}
		}
		return null;
	}
	
	protected void showResult(Void result) {
		if(success) {
			Toast.makeText(activity, "发送完成", 1000).show();
		} 
		else {
			Toast.makeText(activity, "发送不成功", 1000).show();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return sendMessages(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}
}
