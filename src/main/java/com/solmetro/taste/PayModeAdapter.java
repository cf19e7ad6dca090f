/*
 * Lists payment modes, each a FeedItem2 whose category title is the row text; the row layout's
 * date view is hidden. Each row's name view carries its FeedItem2 as a tag, and the item click
 * listeners read that tag to decide how to pay.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.FeedItem2;

import java.util.List;

public class PayModeAdapter extends BaseAdapter {
	final SelectPayModeActivity activity;
	
	List payModes;

	PayModeAdapter(SelectPayModeActivity activity, List payModes) {
		this.activity = activity;
		this.payModes = payModes;
	}

	@Override
	public int getCount() {
		return payModes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedItem2 feed = (FeedItem2) payModes.get(position);
		PayModeViewHolder viewHolder;
		// A row is inflated only when no recycled view is given; otherwise the holder comes from
		// the view's tag.
		if (convertView == null) {
			viewHolder = new PayModeViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_myaswerlist, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_lvitem_dianming);
			viewHolder.date = (TextView) convertView.findViewById(R.id.tv_lvitem_actiondate);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PayModeViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(feed.getCategory().getTitle());
		viewHolder.date.setVisibility(View.GONE);
		// The click listeners find this tag through the title view, so it must be set on the name
		// view and not on the row.
		viewHolder.name.setTag(feed);
		return convertView;
	}
}
