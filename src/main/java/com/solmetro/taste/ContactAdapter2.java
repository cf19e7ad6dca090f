/*
 * Shows activity.filteredContacts in the dial screen's contact list. Each call reads that field
 * afresh, so replacing or changing the list takes effect on the next notify. Positions match those
 * used by DialItemClickListener and DialpadClickListener; DialpadClickListener takes position 0 as
 * the call contact.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 网络电话主界面适配器
 */
class ContactAdapter2 extends BaseAdapter {
	final NetPhoneCallActivity activity;

	ContactAdapter2(NetPhoneCallActivity a) {
		activity = a;
	}

    public int getCount() {
        return activity.filteredContacts.size();
    }

    public Object getItem(int position) {
        return activity.filteredContacts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactInfo info = (ContactInfo) activity.filteredContacts.get(position);
        ContactHolder holder;

        // Rows are inflated once and their views cached in a ContactHolder kept in the tag, and
        // recycled rows reuse them.
        if (convertView == null) {
            holder = new ContactHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_callkey_lianxiren, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_callKey_LXRName);
            holder.leftNumberText = (TextView) convertView.findViewById(R.id.tv_PNumber_left);
            holder.centerNumberText = (TextView) convertView.findViewById(R.id.tv_PNumber_center);
            holder.rightNumberText = (TextView) convertView.findViewById(R.id.tv_PNumber_right);
            convertView.setTag(holder);
        } else {
            holder = (ContactHolder) convertView.getTag();
        }

        holder.nameText.setText(info.name);
        // The three number views are filled from the email, address and company fields, in that
        // order.
        holder.leftNumberText.setText(info.getEmail());
        holder.centerNumberText.setText(info.getAddress());
        holder.rightNumberText.setText(info.getCompany());
        return convertView ;
    }
}
