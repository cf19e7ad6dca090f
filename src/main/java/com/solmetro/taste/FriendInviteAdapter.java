/*
 * Shows the friend list as rows of a name and a status label, built from Contact objects. Each
 * row's name view carries its Contact as a tag and gets a click listener that flips the contact's
 * score between 0 and 1. The status label is visible only when the score is 1.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Contact;

import java.util.List;

class FriendInviteAdapter extends BaseAdapter {
	List friends;
	final SelectFriendActivity activity;

	FriendInviteAdapter(SelectFriendActivity activity, List listFriends) {
		this.activity = activity;
		friends = listFriends;
	}

	public int getCount() {
		return friends.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendInviteViewHolder viewHolder;
		Contact contact = (Contact) friends.get(position);

		// A row is inflated only when no recycled view is passed in; otherwise its holder comes
		// back from the view's tag.
		if (convertView == null) {
			viewHolder = new FriendInviteViewHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_friendyaoqing, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_lv_item_friendyaoqingname);
			viewHolder.status = (TextView) convertView.findViewById(R.id.tv_lv_item_friendyaoqingtongguo);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendInviteViewHolder) convertView.getTag();
		}
		// The tag is reset on every bind because a recycled row may still carry an earlier
		// contact.
		viewHolder.name.setTag(contact);
		viewHolder.name.setText(contact.getUrl());// 联系人的姓名
		
		if (contact.getScore() == 1) {
			viewHolder.status.setVisibility(View.VISIBLE);
		} else {
			viewHolder.status.setVisibility(View.GONE);
		}
		
		viewHolder.name.setOnClickListener(new FriendInviteClickListener(this));

		return convertView;
	}
}
