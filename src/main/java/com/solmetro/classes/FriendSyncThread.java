/*
 * Refreshes friend data on its own thread with a new ServiceClient. Mode 1 fetches targetId's
 * account and adds it as a friend row of the logged-in user. Any other mode fetches the user's
 * relation list and stores it in the application.
 */
package com.solmetro.classes;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.UserInfo;
import com.solmetro.taste.ServiceClient;

import java.util.List;

public class FriendSyncThread extends Thread {

	// 1 stores a single user in the friend table; any other value reloads the friend list
	private int mode = 0;

	private int targetId = 0;

	public FriendSyncThread(int mode, int targetId) {
		this.mode = mode;
		this.targetId = targetId;
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);

		if (mode == 1) {
			UserInfo _userInfo = client.getUserAccount(targetId);

			FriendDb db = new FriendDb(GoodTasteApplication.getAppContext());
			db.insertUserDetail(_userInfo, GoodTasteApplication.getInstance().getUserId());
		}else {
			List<Contact> _friends = client
					.getUserRelListByUserId(GoodTasteApplication.getInstance().getUserId());
			// A null list leaves the application's friend list unchanged.
			if (_friends != null) {

				// Appends a fixed team entry to the fetched list. The second setAddress call
				// replaces the first, so the address ends up as "UUTEAM".
				Contact e = new Contact();
				e.setDate("00001");
				e.setAddress("");
				e.setStatus(1);
				e.setUserId(1);
				e.setUrl("有友团队");
				e.setName("有友团队");
				e.setId(GoodTasteApplication.getInstance().getUserId());
				e.setContent("");
				e.setAddress("UUTEAM");

				_friends.add(e);
				GoodTasteApplication.getInstance().setFriendList(_friends);
			} 
		}

	}
}
