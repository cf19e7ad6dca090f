/*
 * Opens the activity's password dialog for a tapped wifi row. It reads the Location from the name
 * view's tag, which ShareWifiAdapter sets.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Location;

/**
 * Click listener that triggers the password dialog for a shared wifi.
 */
class ShareWifiItemClickListener implements AdapterView.OnItemClickListener {
	final MyShareWifiActivity activity;

	ShareWifiItemClickListener(MyShareWifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView nameView = (TextView) view.findViewById(R.id.tv_sharewifi_name);
		Location wifi = (Location) nameView.getTag();
		// Only rows with postalCode 1, the ones the adapter labels, open the dialog. Other taps
		// are ignored.
		if (wifi.postalCode == 1) {
			this.activity.showPasswordDialog(wifi);
		}
	}
}
