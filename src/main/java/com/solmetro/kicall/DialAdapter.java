/*
 * Backs the dial-choice list. Each item is a Map whose "ItemImage" Integer drawable id and
 * "ItemTitle" String are bound into a row inflated from R.layout.dialselectlist. Rows are
 * recycled, and their view lookups are kept in an ItemHolder stored as the view tag. The first
 * row's title is drawn in orange, while every other row gets back the title colors captured from
 * the first inflated row.
 */
package com.solmetro.kicall;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.taste.R;

import java.util.ArrayList;
import java.util.Map;

class DialAdapter extends BaseAdapter {
	private ArrayList items;
	final DialselectActivity activity;
	private ColorStateList defaultTitleColors;

	public DialAdapter(DialselectActivity activity, ArrayList aList) {
		this.activity = activity;
		items = aList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.dialselectlist, null);
			holder = new ItemHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.ItemImage);
			holder.title = (TextView) convertView.findViewById(R.id.ItemTitle);
			// Captured once from a freshly inflated row, before any recoloring, so a recycled row
			// that last showed position 0 can be reset to the layout's own color.
			if (defaultTitleColors == null)
				defaultTitleColors = holder.title.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		// Items must be Maps holding an Integer under ItemImage and a String under ItemTitle, or
		// these casts throw.
		holder.image.setImageResource(((Integer) ((Map) items.get(position))
				.get("ItemImage")).intValue());
		String str = (String) ((Map) items.get(position)).get("ItemTitle");
		holder.title.setText(str);
		if (position == 0)
			holder.title.setTextColor(activity.getResources().getColor(
					R.color.orange1));
		else
			holder.title.setTextColor(defaultTitleColors);
		return convertView;
	}
}
