/*
 * Shows each map in the activity's items as a titled checkbox row, taking the title from the key
 * "interesting" and the tick from the key "flag".
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

class SelectInterestingAdapter extends BaseAdapter {

	SelcetInterestingActivity activity;
	
	SelectInterestingAdapter(SelcetInterestingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InterestingViewHolder holder = null;
		// The inflater is looked up on every call, though only new rows use it.
		LayoutInflater inflater =  LayoutInflater.from(activity);
		
		// Recycled rows reuse the holder kept in their tag.
		if(convertView == null){
			holder = new InterestingViewHolder(this);
			
			convertView = inflater.inflate(R.layout.item_selcetinteresting,null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_selcetinteresting);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_selcetinteresting);
			
			convertView.setTag(holder);
		}else{
			holder = (InterestingViewHolder) convertView.getTag();
		}
		
		// The value is cast to CharSequence, so it must be text.
		holder.titleView.setText((CharSequence)activity.items.get(position).get("interesting"));
		// "0" unticks and "1" ticks; any other flag value leaves the box as it was in the inflated
		// or recycled row.
		if("0".equals(activity.items.get(position).get("flag"))){
			holder.checkBox.setChecked(false);
		}else if("1".equals(activity.items.get(position).get("flag"))){
			holder.checkBox.setChecked(true);
		}
		
		return convertView;
	}

}
