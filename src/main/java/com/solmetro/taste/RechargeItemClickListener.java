/*
 * Opens CashCouponInfoActivity for a tapped recharge row, after storing a NoteInfo built from the
 * IndexedEntry tagged on the row's name view. A user id of -1 shows the recharge dialog instead.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.IndexedEntry;
import com.solmetro.classes.NoteInfo;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {

	final RechargeActivity activity;
	
	RechargeItemClickListener(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView nameView = (TextView)view.findViewById(R.id.tv_lvitem_recharge_name);
		if (nameView != null) {
			if (activity.application.getUserId() == -1) {
				activity.showRechargeDialog();
			} else {
				IndexedEntry entry = (IndexedEntry) nameView.getTag();
				// The entry's name, its size as text and its value go to name, address and phone;
				// remark is a fixed coupon label.
				NoteInfo info = new NoteInfo();
				info.name = entry.getName();
				info.remark = "代金券";
				info.address = String.valueOf(entry.getSize());
				info.phone = entry.getValue();
				activity.application.setMessageStore(info);
				Intent intent = new Intent(activity, CashCouponInfoActivity.class);
				activity.startActivity(intent);
			}
		}
	}

}
