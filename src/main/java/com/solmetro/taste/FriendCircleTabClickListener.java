/*
 * The two tab labels switch the pager to page 0 or 1. The add icon opens the add menu at x =
 * layout width minus popup width and y = 0, e.g. 720 − 300 = 420.
 */
package com.solmetro.taste;

import android.view.View;

class FriendCircleTabClickListener implements View.OnClickListener{	
	final FriendCircleActivity activity;

	FriendCircleTabClickListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() ==R.id.tv_find) {
			activity.pager.setCurrentItem(0);
		} else if (view.getId() ==R.id.tv_friendList) {
			activity.pager.setCurrentItem(1);
		} else if (view.getId() ==R.id.iv_friendCircle_Add) {
			int windowPos[] = new int[] {
					activity.friendCircleLayout.getWidth() - activity.popupWindow.getWidth(),
					0 
			};

			activity.showAddMenu(windowPos[0], windowPos[1]);
		}
	}


}
