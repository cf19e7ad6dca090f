/*
 * Sends a friend meal invitation in the background and reports the outcome. First it may build
 * invitees from friends whose score is 1. It then submits the activity's draft with
 * ApiClient.addPleaseFood, where a returned id of 0 means failure. On success it pushes a
 * notification to each of those friends. onPostExecute shows a toast and closes the screen only on
 * success.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.Contact;
import com.solmetro.classes.PleaseFoodFriend;

import java.util.ArrayList;
import java.util.List;

class SendFriendInviteTask extends AsyncTask<Void, Integer, Boolean> {

	final StartFriendPleaseFoodActivity activity;

	SendFriendInviteTask(StartFriendPleaseFoodActivity activity) {
		super();
		this.activity = activity;
	}

	protected Boolean sendInvite(Void... params) {

		ApiClient client = new ApiClient();
		// Collect apply friends
		List applyFriends = new ArrayList();

		int giftId = 0;
		// Invitee entries are built only when misses is 1. Each has apply and cook status 0 and
		// gift id 0.
		if (activity.draft.getMisses() == 1) {
			for (int i = 0; i < activity.app.getFriendList().size(); i++) {
				if (((Contact) activity.app.getFriendList().get(i)).getScore() == 1) {
					PleaseFoodFriend friend = new PleaseFoodFriend();
					friend.setFriendId(((Contact) activity.app.getFriendList().get(i))
							.getUserId());
					friend.setApplyStatus(0);
					friend.setCookStatus(0);
					friend.setGiftId(giftId);
					applyFriends.add(friend);
				}
			}
		}

		int pleaseRequestId = client.addPleaseFood(activity.draft,
				applyFriends);

		// Notifications go to every score-1 friend whether or not misses was 1.
		if (pleaseRequestId != 0) {
			ServiceClient serviceClient = new ServiceClient(
					ServerConfig.serviceUrl);

			// Send peer-to-peer notifications
			for (int i = 0; i < activity.app.getFriendList().size(); i++) {
				if (((Contact) activity.app.getFriendList().get(i)).getScore() == 1) {
					// The sender is the current user id as text, and the target is the contact's
					// title. The payload is the request id plus ",0", so id 57 sends "57,0".
					serviceClient.pushPleaseFoodFromUserToUser(
							String.valueOf(activity.app.getUserId()),
							((Contact) activity.app.getFriendList().get(i))
									.getTitle(),
							pleaseRequestId + ",0");
				}
			}
			return true;
		} else {
			return false;
		}
	}

	protected void showSendResult(Boolean result) { // success or fail
		if (result) {
			Toast.makeText(activity, "发起成功.", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, "发起不成功.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return sendInvite(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showSendResult(result);
	}

}
