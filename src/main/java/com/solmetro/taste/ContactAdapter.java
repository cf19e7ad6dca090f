/*
 * Backs the contact list in FindFriendDialog: each row shows a ContactInfo name and stores that
 * ContactInfo as the text view's tag, which ContactItemClickListener reads back on a tap.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

	/**
	 * A raw list that getView casts entry by entry to ContactInfo.
	 */
	List items;
	
	final FindFriendDialog dialog;
	
	ContactAdapter(FindFriendDialog dialog,List items) {
		this.dialog = dialog;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the position, not the contact; callers that need the contact read the row's tag
	 * instead.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItemHolder holder = null;
		// Rows are recycled: a new view and SearchItemHolder are made only when convertView is
		// null, otherwise the holder comes back from the view's tag.
		if (convertView==null) {
			holder = new SearchItemHolder(this.dialog);
			convertView = LayoutInflater.from(this.dialog.context).inflate(R.layout.list_item_sousuo,null);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_sousuoitem);
			convertView.setTag(holder);
		} else {
			holder = (SearchItemHolder)convertView.getTag();
		}
		holder.textView.setText(((ContactInfo)this.items.get(position)).name);
		holder.textView.setTag(this.items.get(position));
		return convertView;
	}

}
