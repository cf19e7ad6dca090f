/*
 * Feeds the popup's friend list from the activity's list, with one row per Contact. Each row shows
 * the contact's url as its name. The status view appears only when the contact's score is 1.
 * Clicking the name toggles that score through FriendCheckClickListener.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Contact;

import java.util.List;

/**
 * 好友列表适配类
 */
class FriendListAdapter extends BaseAdapter {

	final FaqiyuefanActivity activity;
	List friends;
	
	FriendListAdapter(FaqiyuefanActivity faqiyuefanActivity,List fs) {
		activity = faqiyuefanActivity;
		friends = fs;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Contact, so code that needs the contact must read
		// it from friends.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Contact contact = (Contact)friends.get(position);
		FriendViewHolder holder;
        // Rows are recycled: a FriendViewHolder is built and stored in the row's tag only when no
        // convertView is passed in.
        if (convertView == null) {
            holder = new FriendViewHolder(activity);
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_friendyaoqing, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_lv_item_friendyaoqingname);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_lv_item_friendyaoqingtongguo);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        // FriendCheckClickListener reads the contact from this tag, so the tag is reset on every
        // bind to match the recycled row.
        holder.nameView.setTag(contact);
        holder.nameView.setText(contact.getUrl());
        if(contact.getScore() == 1){
        	holder.statusView.setVisibility(View.VISIBLE);
        }else{
        	holder.statusView.setVisibility(View.GONE);
        }
        holder.nameView.setOnClickListener(new FriendCheckClickListener(FriendListAdapter.this));
        return convertView;
	}

}
