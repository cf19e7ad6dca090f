package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.ToastUtil;
import com.solmetro.classes.WifiHelper;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
	final WifiListDialog dialog;

	WifiItemClickListener(WifiListDialog paramWifiListDialog) {
		this.dialog = paramWifiListDialog;
	}

	/**
	 * 点击WIFI列表项进行连接或展开
	 */
	public void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// Only real rows carry their WifiItem as the tag of tv_ssid; a click on the header finds
		// no such view and does nothing.
		View localView = paramView.findViewById(R.id.tv_ssid);
		if (localView != null) {
			WifiItem localWifiItemStruct = (WifiItem) localView.getTag();
			// Security type above 0 means a secured network. A shared one needs a logged-in user
			// (userId -1 means none), and shareRecord.country is passed where the ok button passes
			// the typed password.
			if (WifiHelper.getSecurityType(localWifiItemStruct.scanResult) > 0) {
				if (localWifiItemStruct.shared)
					if (GoodTasteApplication.getInstance().getUserId() == -1) {
						ToastUtil.showToast(this.dialog.context, "请登录");
						return;
					} else {
						this.dialog.adapter.selectedPosition = -1;
						int i = this.dialog.wifiHelper.addNetworkConfig(this.dialog.wifiHelper.createConfiguration(
										localWifiItemStruct.scanResult,
										localWifiItemStruct.shareRecord.country));
						// -1 means the configuration was not added.
						if (i == -1) {
							ToastUtil.showToast(this.dialog.context, "连接" + localWifiItemStruct.scanResult.SSID
											+ "失败");
							return;
						} else {
							ToastUtil.showToast(this.dialog.context, "正在连接到"
											+ localWifiItemStruct.scanResult.SSID);
							new WifiConnectThread(this.dialog, i,
										localWifiItemStruct,
										localWifiItemStruct.shareRecord.country)
									.start();
						}
						this.dialog.dismiss();
					}
				// For secured networks, tapping the expanded row again collapses it. The position
				// includes the header offset.
				if (this.dialog.adapter.selectedPosition == paramInt) {
					this.dialog.adapter.selectedPosition = -1;
				} else {
					this.dialog.adapter.selectedPosition = paramInt;
				}
				this.dialog.adapter.notifyDataSetChanged();
			} else {
					this.dialog.adapter.selectedPosition = -1;
					this.dialog.adapter.notifyDataSetChanged();

					// Open networks connect directly, with no login and an empty password.
					int j = this.dialog.wifiHelper.connectOpenNetwork(
							localWifiItemStruct.scanResult);
					if (j == -1) {
						ToastUtil.showToast(this.dialog.context, "连接"
								+ localWifiItemStruct.scanResult.SSID + "失败");
					} else {
						ToastUtil.showToast(this.dialog.context, "正在连接到"
								+ localWifiItemStruct.scanResult.SSID);
						this.dialog.dismiss();
						new WifiConnectThread(this.dialog, j,
								localWifiItemStruct, "").start();
					}
				}
			}
		}
}
