/*
 * Acts on a tapped friend by the activity's showType. In type 1 it toggles the friend's selection
 * and shows the OK bar. Type 2 opens the transmit dialog. Any other type opens FriendTalkActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.Contact;

class FriendItemClickListener implements AdapterView.OnItemClickListener{
	final FriendListActivity activity;

	FriendItemClickListener(FriendListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The Contact comes from the name view's tag, so it can be null if the row has no tag.
		activity.currentFriend = (Contact)(view.findViewById(R.id.tv_friendName).getTag());
		if (activity.showType == 1) {
			if (activity.currentFriend != null)
				activity.currentFriend.selected = !activity.currentFriend.selected;

			activity.adapter.notifyDataSetChanged();
			activity.findViewById(R.id.ll_friendlist_ok).setVisibility(View.VISIBLE);
		} else if(activity.showType == 2){			
			activity.showTransmitDialog();
		} else {
			// The talk screen opens even when the contact is null; the current list id is then
			// left unchanged.
			Intent intent = new Intent(activity, FriendTalkActivity.class);
			if (activity.currentFriend!= null)
				activity.app.setCurrentListId(activity.currentFriend.getUserId());
			intent.putExtra("isFriend", true);
			activity.startActivity(intent);
		}	
		
	}
}
