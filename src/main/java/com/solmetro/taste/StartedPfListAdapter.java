/*
 * Lists the meals the user started for MyStartedPFActivity, grouped under date headers. Rows reuse
 * a StartedPfViewHolder2 stored as the view tag. Each call rebinds the name, action date and a
 * friend or stranger label from the ViewState at that position. The name view's tag holds the item
 * so that StartedPfMenuListener can read it back.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.solmetro.classes.ViewState;

public class StartedPfListAdapter extends BaseAdapter {
	List items;
	final MyStartedPFActivity activity;

	StartedPfListAdapter(MyStartedPFActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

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
		StartedPfViewHolder2 viewHolder;

		if (convertView == null) {
			viewHolder = new StartedPfViewHolder2(
					activity);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.lv_item_mystartedpf, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_lvitem_mystartedstorename);
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.tv_lvitem_mystartedstoreaddress);
			viewHolder.actionDateView = (TextView) convertView
					.findViewById(R.id.tv_lvitem_mystartedactinodate);
			viewHolder.friendView = (TextView) convertView
					.findViewById(R.id.tv_lvitem_mystartedfriend);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.tv_lvitem_mystarteddate);
			viewHolder.timeLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_lvitem_mystartedtime);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StartedPfViewHolder2) convertView
					.getTag();
		}

		viewHolder.nameView.setText(((ViewState) items
				.get(position)).getDesc());
		// StartedPfItemClickListener uses this view as the popup anchor, and StartedPfMenuListener
		// reads the item from this tag.
		viewHolder.nameView.setTag(items.get(position));
		// Label and tag are joined with no separator.
		viewHolder.actionDateView.setText(((ViewState) items
				.get(position)).getLabel()
				+ ((ViewState) items.get(position)).getTag());
		// Misses 1 is shown as friend in red and misses 0 as stranger in grey. Other values set no
		// text here.
		if (((ViewState) items.get(position)).getMisses() == 1) {
			viewHolder.friendView.setText("好友");
			viewHolder.friendView.setTextColor(Color.rgb(255, 99, 71));
		} else if (((ViewState) items.get(position)).getMisses() == 0) {
			viewHolder.friendView.setText("陌生人");
			viewHolder.friendView.setTextColor(Color.rgb(153, 153, 153));
		}
		// A date header shows only on the first row of each run of equal prefixes, which groups
		// correctly because LoadStartedPfTask sorted the list by prefix date. For example,
		// prefixes A, A, B show headers on rows 0 and 2 only. The position 0 test comes first, so
		// position - 1 is never read for the first row.
		if (position == 0 || !((ViewState) items.get(position))
				.getPrefix().equals(
						((ViewState) items.get(position - 1)).getPrefix())) {
			viewHolder.timeLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.timeLayout.setVisibility(View.GONE);
		}
		viewHolder.dateView.setText(((ViewState) items
				.get(position)).getPrefix());
		return convertView;
	}

}
