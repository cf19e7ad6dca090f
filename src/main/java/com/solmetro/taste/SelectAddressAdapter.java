/*
 * Adapts the activity's addressItems list to rows, reading the list live on each call so
 * notifyDataSetChanged shows changes. Rows alternate two colours by position, and a selected item
 * takes a third colour.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SelectAddressAdapter extends BaseAdapter {

	SelectAddressActivity activity;
	
	private LayoutInflater inflater;
	
	SelectAddressAdapter(SelectAddressActivity activity){
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		return activity.addressItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.addressItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		// Recycled rows reuse the holder stored in their tag; new rows inflate the layout and tag
		// a new holder.
		if(convertView == null){
			holder = new AddressViewHolder(this);
			convertView = inflater.inflate(R.layout.item_selectaddress, null);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_listItem_Address);
			convertView.setTag(holder);
		}else{
			holder = (AddressViewHolder) convertView.getTag();
		}
		if(position % 2 ==0){
			convertView.setBackgroundColor(Color.parseColor("#F6F7F7"));
		}else{
			convertView.setBackgroundColor(Color.parseColor("#E9EAEA"));
		}
		// Applied after the stripe colour so selection overrides it; for example, odd row 3, when
		// selected, shows the selected colour.
		if (activity.addressItems.get(position).isSelected()) {
			convertView.setBackgroundColor(Color.parseColor("#B5B5B5"));
		}
		
		holder.addressView.setText(activity.addressItems.get(position).getPhone());
		// SelectAddressItemListener reads this tag to find the item behind a clicked row.
		holder.addressView.setTag(activity.addressItems.get(position));
		return convertView;
	}

}
