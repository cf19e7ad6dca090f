/*
 * Shows the activity's wifiList directly, reading its size and items from the activity on every
 * call, so changes to that list appear after notifyDataSetChanged. Each row shows the wifi's city,
 * plus a fixed label when postalCode is 1.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Location;

/**
 * Adapter for displaying shared wifi information.
 */
class ShareWifiAdapter extends BaseAdapter {
	final MyShareWifiActivity activity;

	ShareWifiAdapter(MyShareWifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.wifiList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.wifiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareWifiViewHolder holder = null;
		Location wifi = (Location) this.activity.wifiList.get(position);
		// A row is inflated only when no recycled view is supplied. Its views are cached in a
		// ShareWifiViewHolder stored as the view's tag, and recycled views take the holder back
		// from that tag.
		if (convertView == null) {
			holder = new ShareWifiViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.lvitem_mysharewifi, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_sharewifi_name);
			holder.monthView = (TextView) convertView.findViewById(R.id.tv_sharewifi_month);
			holder.allView = (TextView) convertView.findViewById(R.id.tv_sharewifi_all);
			holder.reportedView = (TextView) convertView.findViewById(R.id.tv_isreported);
			convertView.setTag(holder);
		} else {
			holder = (ShareWifiViewHolder) convertView.getTag();
		}
		// The label is cleared in the other branch because a recycled row would otherwise keep the
		// previous wifi's text.
		if (wifi.postalCode == 1) {
			holder.reportedView.setText("故障投诉");
		} else {
			holder.reportedView.setText("");
		}

		holder.nameView.setText(wifi.city);
		// Tagging the name view with the Location lets ShareWifiItemClickListener recover it from
		// the clicked row.
		holder.nameView.setTag(wifi);
		return convertView;
	}
}
