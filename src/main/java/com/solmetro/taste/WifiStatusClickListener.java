package com.solmetro.taste;

import android.view.View;
import android.widget.EditText;

import com.solmetro.classes.ToastUtil;
import com.solmetro.classes.WifiHelper;

/**
 * One listener serves the status text (enable Wi-Fi), each row (connect or expand) and the ok
 * button (connect with the typed password).
 */
class WifiStatusClickListener implements View.OnClickListener {
	final WifiListDialog dialog;

	WifiStatusClickListener(WifiListDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_wifi_stat:
			this.dialog.wifiHelper.enableWifi();
			break;
		case R.id.ll_diaplay_wifi:
			// The row's tag is its position, compared by unboxing with selectedPosition.
			Integer position = (Integer) view.getTag();
			ChatUtil.noop("pos", position + "");
			View ssidView = view.findViewById(R.id.tv_ssid);
			if (ssidView == null)
				break;
			WifiItem wifiItem = (WifiItem) ssidView
					.getTag();

			if (WifiHelper.getSecurityType(wifiItem.scanResult) > 0) {

				if (wifiItem.shared) {
					// Shared secured networks need a logged-in user, as in the item-click path.
					if (GoodTasteApplication.getInstance().getUserId() == -1) {
						ToastUtil.showToast(this.dialog.context, "请登录");
						break;
					} else {
						this.dialog.adapter.selectedPosition = -1;
						this.dialog.adapter.notifyDataSetChanged();
						int i = this.dialog.wifiHelper
								.addNetworkConfig(this.dialog.wifiHelper
										.createConfiguration(
												wifiItem.scanResult,
												wifiItem.shareRecord.country));
						if (i == -1) {
							ToastUtil.showToast(this.dialog.context, "连接"
									+ wifiItem.scanResult.SSID
									+ "失败");
						} else {
							ToastUtil.showToast(this.dialog.context, "正在连接到"
									+ wifiItem.scanResult.SSID);
							new WifiConnectThread(this.dialog, i,
									wifiItem,
									wifiItem.shareRecord.country)
									.start();
							this.dialog.dismiss();
						}
						break;
					}
				}

				// For unshared secured networks this toggles the expanded row where a password can
				// be typed.
				if (this.dialog.adapter.selectedPosition == position) {
					this.dialog.adapter.selectedPosition = -1;
				} else
					this.dialog.adapter.selectedPosition = position;
				this.dialog.adapter.notifyDataSetChanged();

				break;
			} else {

				this.dialog.adapter.selectedPosition = -1;
				this.dialog.adapter.notifyDataSetChanged();

				int j = this.dialog.wifiHelper
						.connectOpenNetwork(wifiItem.scanResult);
				if (j == -1) {
					ToastUtil.showToast(this.dialog.context, "连接"
							+ wifiItem.scanResult.SSID + "失败");
				} else {
					ToastUtil.showToast(this.dialog.context, "正在连接到"
							+ wifiItem.scanResult.SSID);
					this.dialog.dismiss();
					new WifiConnectThread(this.dialog, j, wifiItem,
							"").start();
				}
				break;
			}
		case R.id.tv_ok:

			// Login is required even to connect with a typed password.
			if (GoodTasteApplication.getInstance().getUserId() == -1)
				ToastUtil.showToast(this.dialog.context, "请登录");
			else {
				this.dialog.adapter.selectedPosition = -1;
				this.dialog.adapter.notifyDataSetChanged();
				// tv_ok's tag holds the WifiItem and tag_first holds the password field.
				WifiItem item = (WifiItem) view.getTag();

				String password = ((EditText) view
						.getTag(R.id.tag_first)).getText().toString();

				int k = this.dialog.wifiHelper
						.addNetworkConfig(this.dialog.wifiHelper
								.createConfiguration(
										item.scanResult,
										password));

				if (k == -1) {
					ToastUtil.showToast(this.dialog.context, "连接"
							+ item.scanResult.SSID + "失败");
				} else {
					ToastUtil.showToast(this.dialog.context, "正在连接到"
							+ item.scanResult.SSID);
					// An empty typed password takes the open-network branch of WifiConnectThread;
					// a non-empty one gets published after success.
					new WifiConnectThread(this.dialog, k,
							item, password)
							.start();
					this.dialog.dismiss();
				}
			}
		default:
			break;
		}
	}
}
