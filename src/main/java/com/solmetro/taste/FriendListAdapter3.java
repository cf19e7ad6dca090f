/*
 * Shows each friend as a name row and tags the name view with its Contact for
 * FriendItemClickListener2.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Contact;
import com.solmetro.classes.RoundCornerImageView;

import java.util.List;

class FriendListAdapter3 extends BaseAdapter
{
	final MyFriendListActivity activity;
	/**
	 * Only the count comes from items; getView reads activity.friends by position, so both lists
	 * must have the same length and order.
	 */
	List items;
	private LayoutInflater inflater = null;
	
	FriendListAdapter3(MyFriendListActivity ac, List it)
	{
		activity=ac;
		items=it;
		inflater=LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// getItem returns the position itself, not the Contact; callers get the Contact from the
		// name view's tag.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		Contact aih=(Contact)activity.friends.get(position);
		FriendViewHolder2 holder;
		if(convertView==null)
		{
			holder= new FriendViewHolder2(this);
			convertView=inflater.inflate(R.layout.elv_childitemlayout, null);
			holder.avatar=(RoundCornerImageView) convertView.findViewById(R.id.riv_elvchild_touxiang);
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_elvchild_zhanghao);
			convertView.setTag(holder);
		}
		else
		{
			holder=(FriendViewHolder2) convertView.getTag();
		}
		holder.nameText.setText(aih.getUrl());
		// The tag is reset on every bind, so a recycled row points at its current Contact.
		holder.nameText.setTag(aih);  //绑定数据
		return convertView;
	}
}
