package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.Contact;
import com.solmetro.classes.ContactExpandableAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * “好友”页：把应用中的好友（Contact）按分组编号分组，显示到好友列表。
 */
class LoadDishesTask extends AsyncTask<Void, Void, Void> {

	final MainTabFragment fragment;

	LoadDishesTask(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.friends = fragment.app.getFriendList();
		Map groups = new LinkedHashMap();
		if (fragment.friends != null) {
			for (Contact friend : (List<Contact>) fragment.friends) {
				List group = (List) groups.get(friend.getLevel());
				if (group == null) {
					group = new ArrayList();
					groups.put(friend.getLevel(), group);
				}
				group.add(friend);
			}
		}
		fragment.friendList = new ArrayList(groups.values());
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		fragment.friendListView.setAdapter(new ContactExpandableAdapter(
				fragment.getActivity(), fragment.friendList));
	}
}
