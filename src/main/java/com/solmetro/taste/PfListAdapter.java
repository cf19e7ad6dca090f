/*
 * Binds nearby listings to lv_item_pf rows and reuses inflated rows through a PfViewHolder stored
 * as the row's tag. The row count comes from its own items list, while row contents are read from
 * activity.items, so both must refer to the same list.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

import java.util.List;

/**
 * "周边的饭局"列表项的适配器类
 * */
class PfListAdapter extends BaseAdapter {
	
	List items;
	final PfArroundActivity activity;
	
	PfListAdapter(final PfArroundActivity val, List list) {
		activity = val;
		items = list;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null for every position, so a row's data is read back from the name
		// view's tag instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// A row's id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PfViewHolder holder = null;
		
		// A row is inflated only when no recycled view is passed in. Otherwise the holder saved in
		// its tag supplies the four TextViews without another lookup.
		if (null == convertView) {
			holder = new PfViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_pf, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_lv_item_pfdianming);
			holder.remarkView = (TextView) convertView.findViewById(R.id.tv_lv_item_pfbz);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_lv_item_pfshijian);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_lv_item_pfrenshu);
			convertView.setTag(holder);
		} else {
			holder = (PfViewHolder) convertView.getTag();
		}
		
		// 在"饭店名称"控件中显示文本，并设置"饭店名称"的值，以供以后跳转到 "饭局详情" 界面中显示该值
		holder.nameView.setText(((ViewState)activity.items.get(position)).getDesc());
		holder.remarkView.setText(((ViewState)activity.items.get(position)).getHint());
		// The tag is written on every bind, so a recycled row always carries the ViewState of its
		// current position.
		holder.nameView.setTag(activity.items.get(position));
		
		// 显示饭局时间
		holder.timeView.setText(((ViewState)activity.items.get(position)).getLabel());
		
		// 显示饭局的人数
		holder.countView.setText(((ViewState)activity.items.get(position)).getOffset() + "人");
		
		// The head count is the offset followed by "人", so an offset of 4 shows as "4人".
		return convertView;
	}
		
}
