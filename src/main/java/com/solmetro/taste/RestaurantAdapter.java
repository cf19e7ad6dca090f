/*
 * Adapts a list of ViewState entries to rows of the meal list. RestaurantViewHolder caches five
 * text views per row so recycled rows are refilled without new lookups. Each row shows the title,
 * a shortened description, the hint, prefix and suffix joined by a space, and the current count
 * followed by a unit character.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

import java.util.List;

public class RestaurantAdapter extends BaseAdapter {

	List restaurants;
	final MainTabFragment fragment;
	
	RestaurantAdapter(MainTabFragment fragment,List restaurants){
		this.fragment = fragment;
		this.restaurants = restaurants;
	}

	@Override
	public int getCount() {
		return restaurants.size();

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

		RestaurantViewHolder viewHolder = null;
		// Views are inflated and looked up only for a new row; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new RestaurantViewHolder(fragment);
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.lv_item_fujinyuefan, null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_lvitem_cantingming);
			viewHolder.remarkText = (TextView) convertView
					.findViewById(R.id.tv_lvitem_beizhu);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tv_lvitem_shijian);
			viewHolder.demandText = (TextView) convertView
					.findViewById(R.id.tv_lvitemyaoqiu);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.tv_lvitem_yuefantitle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RestaurantViewHolder) convertView.getTag();
		}

		String s = ((ViewState) restaurants.get(position)).getDesc();
		// Descriptions longer than six characters are cut to six plus "...": "abcdefgh" shows as
		// "abcdef...", while "abcdef" stays as it is.
		if (s.length() > 6) {
			s = s.substring(0, 6) + "...";
		}
		viewHolder.titleText.setText(((ViewState) restaurants.get(position))
				.getTitle());
		viewHolder.nameText.setText(s);
		viewHolder.remarkText.setText(((ViewState) restaurants.get(position))
				.getHint());
		// The entry is tagged on nameText so RestaurantItemClickListener can read it back from the
		// clicked row.
		viewHolder.nameText.setTag(restaurants.get(position));
		viewHolder.timeText.setText(((ViewState) restaurants.get(position))
				.getPrefix() + " " + ((ViewState) restaurants.get(position)).getSuffix());
		viewHolder.demandText.setText(((ViewState) restaurants.get(position))
				.getCurrent() + "人");

		return convertView;
	}
}
