/*
 * Opens the friend-circle screens by tapped view. The youYouQuan entry opens for everyone. Every
 * other entry first needs a user id other than -1 and shows a login toast otherwise. Ids not
 * listed do nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class NewFriendCircleClickListener implements View.OnClickListener{
	final FriendCircle_NewActivity activity;

	NewFriendCircleClickListener(FriendCircle_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// This check is outside the else chain. It returns early, so a guest opening it gets
		// no login toast.
		if (view.getId()== R.id.ll_youYouQuan) {
			Intent intent = new Intent(activity, YouYouQuanActivity.class);
			activity.startActivity(intent);
			return;
		}		

		// A user id of -1 is treated as not logged in.
		if (activity.app.getUserId() == -1 ) {
			ChatUtil.showLoginRequiredToast(activity);

			return;
		}
		if (view.getId()== R.id.ll_recentContacts) {
			Intent intent = new Intent(activity, RecentContactsActivity.class);
			activity.startActivity(intent);
		} else if (view.getId()== R.id.ll_peopleNearby) {
			Intent intent = new Intent(activity, NearbyFriendsUI.class);
			activity.startActivity(intent);

		}  else if (view.getId()== R.id.ll_duiDuiPeng) {
			Intent intent = new Intent(activity,DuiDuiPengActivity.class);
			activity.startActivity(intent);
		} else if (view.getId()== R.id.ll_friendList) {
			Intent intent = new Intent(activity,FriendListActivity.class);
			activity.startActivity(intent);
		} else if (view.getId()== R.id.ll_tools) {
			Intent intent = new Intent(activity,Wodeshouchang.class);		
			activity.startActivity(intent);
		}
		
	}
}
