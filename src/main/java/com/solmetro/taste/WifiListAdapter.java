/*
 * Backs the Wi-Fi list with the host dialog's wifiList, recycling rows through WifiItemHolder.
 * Each row shows the SSID, a signal icon chosen by strength and lock state, and a share status.
 * Taps on the row or its OK button go to the host's statusClickListener with the tags set here,
 * and only the row at selectedPosition shows its password editor.
 */
package com.solmetro.taste;

import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.WifiHelper;

class WifiListAdapter extends BaseAdapter {
	/**
	 * -1 means no row shows its password editor; otherwise only the row at this position does.
	 */
	public int selectedPosition = -1;

	final WifiListDialog host;

	WifiListAdapter(final WifiListDialog host) {
		super();
		this.host = host;
	}

	@Override
	public int getCount() {
		return host.wifiList.size();
	}

	@Override
	public Object getItem(int position) {
		return host.wifiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup root) {
		WifiItem item = host.wifiList.get(position);
		WifiItemHolder holder = null;
		// A null contentView means a fresh row: it is inflated and its views are cached in a
		// holder stored as its tag. Otherwise the holder comes back from the recycled row.
		if (contentView == null) {
			holder = new WifiItemHolder(this);
			contentView = LayoutInflater.from(host.context).inflate(
					R.layout.lvitem_dialogwifi, null);
			holder.ssidView = (TextView) contentView.findViewById(R.id.tv_ssid);
			holder.shareView = (TextView) contentView.findViewById(R.id.tv_share);
			holder.signalView = (ImageView) contentView.findViewById(R.id.iv_wifisignal);
			holder.passwordLayout = (LinearLayout) contentView.findViewById(R.id.ll_editpsw);
			holder.okView = (TextView) contentView.findViewById(R.id.tv_ok);
			holder.passwordInput = (EditText) contentView.findViewById(R.id.et_psw);
			holder.displayLayout = (LinearLayout) contentView.findViewById(R.id.ll_diaplay_wifi);

			contentView.setTag(holder);
		} else {
			holder = (WifiItemHolder) contentView.getTag();
		}

		// Set on every call, since a recycled row may have shown a different item.
		holder.ssidView.setTag(item);
		holder.ssidView.setText(item.scanResult.SSID);
		holder.shareView.setText("分享到有友");

		// calculateSignalLevel with 4 levels yields 0 to 3, so the switch covers every case.
		// Security type 0 picks the plain icon and any other type the lock variant; for example,
		// level 2 on a secured network shows wifi_2lock.
		int level = WifiManager.calculateSignalLevel(item.scanResult.level, 4);
		switch (level) {
			case 0:
				holder.signalView
						.setImageResource(WifiHelper.getSecurityType(item.scanResult) == 0 ? R.drawable.wifi_0
								: R.drawable.wifi_0lock);
				break;
			case 1:
				holder.signalView
						.setImageResource(WifiHelper.getSecurityType(item.scanResult) == 0 ? R.drawable.wifi_1
								: R.drawable.wifi_1lock);
				break;
			case 2:
				holder.signalView
						.setImageResource(WifiHelper.getSecurityType(item.scanResult) == 0 ? R.drawable.wifi_2
								: R.drawable.wifi_2lock);
				break;
			case 3:
				holder.signalView
						.setImageResource(WifiHelper.getSecurityType(item.scanResult) == 0 ? R.drawable.wifi_3
								: R.drawable.wifi_3lock);
				break;
		}

		// Overrides the default text set above: a shared item shows its status in orange1, others
		// the share prompt in gray_dark.
		if (item.shared) {
			holder.shareView.setText("可用");
			holder.shareView.setTextColor(host.context.getResources().getColor(
					R.color.orange1));
		} else {
			holder.shareView.setText("分享到有友");
			holder.shareView.setTextColor(host.context.getResources().getColor(
					R.color.gray_dark));
		}

		// The row's tag is its position as an Integer, while okView's tag is the item; both go to
		// the same statusClickListener.
		holder.displayLayout.setOnClickListener(host.statusClickListener);
		holder.displayLayout.setTag(position);

		// 根据选中的位置显示和隐藏编辑框布局
		if (selectedPosition != -1 && selectedPosition == position) {
			holder.passwordLayout.setVisibility(View.VISIBLE);
		} else {
			holder.passwordLayout.setVisibility(View.GONE);
		}

		// The plain tag holds the item and the keyed tag R.id.tag_first holds this row's password
		// field, so the OK handler can get both from the clicked view.
		holder.okView.setTag(item);
		holder.okView.setTag(R.id.tag_first, holder.passwordInput);
		holder.okView.setOnClickListener(host.statusClickListener);
		return contentView;
	}
}
