/*
 * Sends a message in the background, adding it when the activity's isLoaded flag is false and
 * updating it when true, then reports the outcome on the UI thread.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.UserProfile2;

@SuppressWarnings("rawtypes")
class SendMessageTask extends AsyncTask {
	final PfInfoActivity activity;
	private UserProfile2 reply;

	SendMessageTask(PfInfoActivity activity,UserProfile2 reply) {
		this.activity = activity;
		this.reply = reply;
	}

	protected Boolean send(Void... args) {
		ApiClient client = new ApiClient();
		boolean ret ;
		if(!activity.isLoaded){		//添加留言
			ret = client.addPfdpList(reply);
		}else{						//修改留言
			ret = client.updatePfdpList(reply);
		}
		return ret;
	}

	protected void handleSendResult(Boolean result) {
		if (result) {
			// Only new messages are inserted, at the top so they appear first; edited ones already
			// sit in the list and just need a refresh.
			if(!activity.isLoaded){
				activity.pictureList.add(0,reply);
			}
			Toast.makeText(activity,"留言成功",1000).show();
			activity.adapter.notifyDataSetChanged();
			activity.dialog.dismiss();
		} else {
			Toast.makeText(activity,"操作不成功",1000).show();
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return send((Void[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		handleSendResult((Boolean)result);
	}
}
