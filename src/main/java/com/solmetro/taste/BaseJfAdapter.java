/*
 * Backs a list of FriendInfo rows for GetBaseJfFromActivity, inflating and reusing row views
 * through a ViewHolder4 kept in each view's tag. In edit mode each row shows a check box that
 * mirrors the item's selected flag. The click listeners flip that flag, and DeleteSelectedThread
 * removes selected items from the same list, so getView reads selection straight from the shared
 * items list on every bind.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmetro.classes.FriendInfo;
import com.solmetro.classes.ImageLoader;

import java.util.List;

class BaseJfAdapter extends BaseAdapter {
	
	/**
	 * Leaving edit mode clears every item's selection, so the next edit session starts with
	 * nothing checked; the list is redrawn either way.
	 */
	public void setEditMode(boolean edit) {
		editMode = edit;
		if (!editMode) {
			for (int i = 0; i < items.size(); i++) {
				FriendInfo item = (FriendInfo) items.get(i);
				item.setSelected(false);
			}
		}
		notifyDataSetChanged();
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
		FriendInfo info = (FriendInfo) items.get(position);
		ViewHolder4 holder;
		if (convertView == null) {
			holder = new ViewHolder4(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_basejflist, null);
			holder.money = (TextView) convertView.findViewById(R.id.tv_lvitem_basejflist_money);
			holder.time = (TextView) convertView.findViewById(R.id.tv_lvitem_basejflist_time);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_lvitem_basejflist_select);
			holder.flowerNum = (TextView) convertView.findViewById(R.id.tv_lvitem_basejflist_flowernum);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder4) convertView.getTag();
		}
		holder.money.setText(String.valueOf(info.getBackground()) + info.getFriendName() + info.getTel() + "积分");
		holder.time.setText(info.getImgUrl() + " " + info.getCustomId());
		// The check box carries its FriendInfo so BaseJfItemClickListener can find the item from
		// the row view alone.
		holder.checkBox.setTag(info);
		holder.flowerNum.setText("交易号:" + info.getNickname());
		
		if (editMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			// Checked state is set on every bind because a reused row still shows the previous
			// item's state.
			if (info.isSelected()) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}
	

	boolean editMode = false;
	private List items;
	final GetBaseJfFromActivity activity;
	private ImageLoader helper;
	
	BaseJfAdapter(GetBaseJfFromActivity activity, List items) {
		this.activity = activity;
		this.items = items;
		helper = new ImageLoader(activity);
		helper.placeholderType = 1;
	}

}
