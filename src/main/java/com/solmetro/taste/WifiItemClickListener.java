package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.ToastUtil;
import com.solmetro.classes.WifiHelper;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
	final WifiListDialog dialog;

	WifiItemClickListener(WifiListDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 点击WIFI列表项进行连接或展开
	 */
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Only real rows carry their WifiItem as the tag of tv_ssid; a click on the header finds
		// no such view and does nothing.
		View ssidView = view.findViewById(R.id.tv_ssid);
		if (ssidView != null) {
			WifiItem wifiItem = (WifiItem) ssidView.getTag();
			// Security type above 0 means a secured network. A shared one needs a logged-in user
			// (userId -1 means none), and shareRecord.country is passed where the ok button passes
			// the typed password.
			if (WifiHelper.getSecurityType(wifiItem.scanResult) > 0) {
				if (wifiItem.shared)
					if (GoodTasteApplication.getInstance().getUserId() == -1) {
						ToastUtil.showToast(this.dialog.context, "请登录");
						return;
					} else {
						this.dialog.adapter.selectedPosition = -1;
						int i = this.dialog.wifiHelper.addNetworkConfig(this.dialog.wifiHelper.createConfiguration(
										wifiItem.scanResult,
										wifiItem.shareRecord.country));
						// -1 means the configuration was not added.
						if (i == -1) {
							ToastUtil.showToast(this.dialog.context, "连接" + wifiItem.scanResult.SSID
											+ "失败");
							return;
						} else {
							ToastUtil.showToast(this.dialog.context, "正在连接到"
											+ wifiItem.scanResult.SSID);
							new WifiConnectThread(this.dialog, i,
										wifiItem,
										wifiItem.shareRecord.country)
									.start();
						}
						this.dialog.dismiss();
					}
				// For secured networks, tapping the expanded row again collapses it. The position
				// includes the header offset.
				if (this.dialog.adapter.selectedPosition == position) {
					this.dialog.adapter.selectedPosition = -1;
				} else {
					this.dialog.adapter.selectedPosition = position;
				}
				this.dialog.adapter.notifyDataSetChanged();
			} else {
					this.dialog.adapter.selectedPosition = -1;
					this.dialog.adapter.notifyDataSetChanged();

					// Open networks connect directly, with no login and an empty password.
					int j = this.dialog.wifiHelper.connectOpenNetwork(
							wifiItem.scanResult);
					if (j == -1) {
						ToastUtil.showToast(this.dialog.context, "连接"
								+ wifiItem.scanResult.SSID + "失败");
					} else {
						ToastUtil.showToast(this.dialog.context, "正在连接到"
								+ wifiItem.scanResult.SSID);
						this.dialog.dismiss();
						new WifiConnectThread(this.dialog, j,
								wifiItem, "").start();
					}
				}
			}
		}
}
