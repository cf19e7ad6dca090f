package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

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

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		SearchItemHolder holder = null;
		// Recycled rows reuse the holder kept in their tag. New rows inflate a layout and store a
		// new holder.
		if (arg1==null) {
			holder = new SearchItemHolder(this.dialog);
			arg1 = LayoutInflater.from(this.dialog.context).inflate(R.layout.list_item_sousuo,null);
			holder.textView = (TextView) arg1.findViewById(R.id.tv_sousuoitem);
			arg1.setTag(holder);
		} else {
			holder = (SearchItemHolder)arg1.getTag();
		}
		holder.textView.setText(((ContactInfo)this.items.get(arg0)).name);
		// The tag carries the ContactInfo, so item clicks can read its phone numbers.
		holder.textView.setTag(this.items.get(arg0));
		return arg1;
	}

}
