/*
 * Lists ShopInfo items grouped by the first letter of their address. A row's section is the
 * upper-cased first character of its address, taken as a char code, and only the first row with
 * that section shows the catalog header. Groups look contiguous only when the items are ordered by
 * that letter.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

class CityListAdapter extends BaseAdapter implements SectionIndexer {
	private List items = null;
	private Context context;

	public CityListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			ShopInfo menu = (ShopInfo) items.get(i);
			if (menu.getAddress().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		ShopInfo item = (ShopInfo) items.get(position);
		// The address must not be empty, because charAt(0) throws on an empty string.
		return item.getAddress().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CityViewHolder holder = null;
		final ShopInfo item = (ShopInfo) items.get(position);
		if (view == null) {
			holder = new CityViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.lv_item_city, null);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.catalog = (TextView) view.findViewById(R.id.catalog);
			view.setTag(holder);
		} else {
			holder = (CityViewHolder) view.getTag();
		}
		
		// 分组的第一项显示分组标题
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.catalog.setVisibility(View.VISIBLE);
			// The header shows the whole address, not just its letter. With the list above,
			// position 1 maps to 'B', whose first position is 0, so that row's header is hidden.
			holder.catalog.setText(item.getAddress());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}

		holder.title.setText(((ShopInfo) items.get(position)).getTitle());
		holder.title.setTag(item);
		return view;
	}

}
