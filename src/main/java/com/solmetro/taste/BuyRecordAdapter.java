/*
 * Shows the activity's purchase records as rows, filling each from a ListItemState that holds
 * either a friend-based record or an order, with checkboxes shown only in select mode. The adapter
 * reads the activity's records list on every call and keeps no copy, so the activity must call
 * notifyDataSetChanged after changing that list.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.FriendInfo;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.ListItemState;
import com.solmetro.classes.OrderDetail;

class BuyRecordAdapter extends BaseAdapter {
	final BuyRecordActivity activity;
	/**
	 * When true, each row shows a checkbox checked from the record's selected flag; when false the
	 * checkboxes are gone.
	 */
	boolean selectMode = false;
	private ImageLoader helper;

	public BuyRecordAdapter(BuyRecordActivity activity) {
		this.activity = activity;
		this.helper = new ImageLoader(activity);
		helper.placeholderType = 1;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		// Leaving select mode clears the selected flag on every record, so entering it again
		// starts with nothing checked.
		if (selectMode == false) {
			for (int i = 0; i < activity.records.size(); i++) {
				activity.records.get(i).setSelected(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ListItemState state = activity.records.get(index);
		OrderDetail order = state.getOrder();
		FriendInfo comment = state.getComment();
		int index2 = state.getIndex();
		BuyRecordViewHolder holder = null;

		// Rows are inflated once and their widgets cached in a holder on the view's tag; recycled
		// rows reuse that holder.
		if (convertView == null) {
			holder = new BuyRecordViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.lv_item_buyrecord, null);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_lvitem_buyRecord);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_productionImg);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_productionName);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tv_buyRecord_ProxyName);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_buyRecordDate);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_buyRecordTotal);
			convertView.setTag(holder);
		} else {
			holder = (BuyRecordViewHolder) convertView.getTag();
		}

		String title = "";
		String name = state.getTitle();
		String status = "交易号:";
		// The state's index picks the source: 0 reads the FriendInfo and 1 reads the OrderDetail;
		// any other value, or a null source, leaves the points text empty and the trade line as
		// the bare prefix.
		if (index2 == 0) {
			if (comment != null) {
				title = comment.getBackground() + comment.getFriendName() + comment.getTel() + "积分";
				status = status + comment.getNickname();
			}
		}
		if (index2 == 1) {
			if (order != null) {
				// Without a category the points text is just the remark followed by the points
				// suffix.
				if(order.getCategory() != null){
					title = order.getCategory().getName() + order.getRemark()
							+ "积分";
				}else{
					title = order.getRemark() + "积分";
				}
				status = status + order.getName();
			}
		}

		// The points text goes to the view held as statusView, and the trade line goes to
		// amountView.
		holder.statusView.setText(title);
		holder.nameView.setText(name);
		holder.amountView.setText(status);
		holder.checkBox.setTag(order);
		if (selectMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			if (state.isSelected()) {
				holder.checkBox.setChecked(true);
			} else
				holder.checkBox.setChecked(false);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		// The tag that remains is the ListItemState, replacing the order set above.
		holder.checkBox.setTag(state);
		return convertView;
	}

}
