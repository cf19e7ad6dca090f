/*
 * Lists the activity's occupationOptions array, one text row per entry, so the row count equals
 * the array length.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SelectOccupationAdapter extends BaseAdapter {

	SelcetOccupationActivity activity;
	
	SelectOccupationAdapter(SelcetOccupationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.occupationOptions.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the option itself; the id is just the position.
		return activity.occupationOptions[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OccupationViewHolder holder = null;
		
		// New rows inflate the layout and keep a holder in their tag; recycled rows only get new
		// text.
		if(convertView == null){
			holder = new OccupationViewHolder(this);
			
			convertView = LayoutInflater.from(activity).inflate(R.layout.itme_selcetoccupation, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_occupation_itme);
			
			convertView.setTag(holder);
		}else{
			holder = (OccupationViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(activity.occupationOptions[position]);
		return convertView;
	}

}
