/*
 * Fetches, on a background thread, the two answer lists for the activity's friendPfId and stores
 * them on the activity; the profile click listener later hands both to the answer list screen.
 */
package com.solmetro.taste;

import android.os.Message;

class PfStatsLoader extends Thread {
	final PfInfoActivity activity;

	PfStatsLoader(PfInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		activity.replyList = client.getAnswerListById(activity.friendPfId);
		activity.emojiList = client.getAnswerListSureById(activity.friendPfId);
		// If either fetch returns null, no message is sent; otherwise code 5 carries the combined
		// size, e.g. lists of 3 and 2 entries give arg1 5.
		if(activity.replyList == null || activity.emojiList == null){
			return;
		}
		Message msg = activity.handler.obtainMessage();
		msg.what = 5;
		msg.arg1 = activity.replyList.size() + activity.emojiList.size();
		msg.sendToTarget();
	}
}
