/*
 * Adapts call-log entries to a ListView. The row count comes from the list given to the
 * constructor, while each row is filled from the fragment's callRecordList. CallRecordViewHolder
 * caches the row's three text views between recycles.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CallRecordAdapter extends BaseAdapter {
	
	final MainTabFragment fragment;
	List callRecords;
	
	CallRecordAdapter(MainTabFragment fragment,List callRecords){
		this.fragment = fragment;
		this.callRecords = callRecords;
	}
	
	@Override
	public int getCount() {
		
		return callRecords.size();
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
		//每个item的内容由CallRecordViewHolder类来装载。 
		CallRecordViewHolder viewHolder = null;
		// A row is inflated only when there is no recycled view. The holder is stored in the
		// view's tag so later calls skip the findViewById lookups.
		if (convertView == null) {
			viewHolder = new CallRecordViewHolder(fragment);
			//装载布局lv_item_phonerecord转Viewx对象 
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.lv_item_phonerecord, null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_dianhuaxingming);
			viewHolder.numberText=(TextView) convertView
					.findViewById(R.id.tv_dianhuahaoma);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tv_dianhuashijian);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CallRecordViewHolder) convertView.getTag();
		}
		// The name column shows the record's account, which loadCallLog fills from the cached
		// contact name. The number column shows its nickname, which holds the phone number.
		viewHolder.nameText.setText(((PfMessage) fragment.callRecordList.get(position))
				.getAccount());
		viewHolder.numberText.setText(((PfMessage) fragment.callRecordList.get(position))
				.getNickname());
		// The record is tagged onto nameText so CallRecordItemClickListener can recover it from
		// the clicked row without a position lookup.
		viewHolder.nameText.setTag(fragment.callRecordList.get(position));
		viewHolder.timeText.setText(((PfMessage) fragment.callRecordList.get(position))
				.getCallTime());

		return convertView;
	}

}
