/*
 * Opens a friend's details when a child row of the friend list is tapped. The Contact tagged on
 * the row's account view is stored as the application's current friend, and only then is
 * FriendInfoActivity started, since the intent carries nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solmetro.classes.Contact;

class FriendChildClickListener implements ExpandableListView.OnChildClickListener {
	
	final MainTabFragment fragment;
	
	FriendChildClickListener(MainTabFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		TextView idTextkView = (TextView) v
				.findViewById(R.id.tv_elvchild_zhanghao);
		Contact friend = (Contact) idTextkView.getTag();
		fragment.app.setCurrentFriend(friend);
		Intent intent = new Intent(fragment.getActivity(),
				FriendInfoActivity.class);
		fragment.startActivity(intent);
		// Returning false leaves the click unconsumed, so the list's default child-click handling
		// still runs.
		return false;
	}
}
