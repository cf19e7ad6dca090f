/*
 * Handles taps in the add-menu popup. The popup is always dismissed first, and only position 0
 * does more: it opens FindFriendDialog, which reports back to a PhoneNumberListener.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class FriendCircleItemClickListener implements AdapterView.OnItemClickListener{
	final FriendCircleActivity activity;

	FriendCircleItemClickListener(FriendCircleActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popupWindow.dismiss();
		switch(position) {
		case 0:
			FindFriendDialog dialog = new FindFriendDialog(activity,
					activity.app);
			dialog.setCallback(new PhoneNumberListener(this));
			dialog.show();
			break;
		}
		
	}	
}
