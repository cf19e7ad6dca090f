package com.solmetro.taste;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Wifi状态广播接收者
 * @ClassName: WifiStateReceiver
 * 
 */
public class WifiStateReceiver extends BroadcastReceiver {
	final WifiListDialog dialog;

	public WifiStateReceiver(WifiListDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void onReceive(Context context, Intent intent) {
		ChatUtil.noop("NetworkConnectChangedReceiver", intent.getAction());
		if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent
				.getAction())) {
			// 0 disabling, 1 disabled, 2 enabling, 3 enabled. A missing extra defaults to 0. Only
			// the disabled state makes the status text clickable.
			switch (intent.getIntExtra("wifi_state", 0)) {
			case 0:
				this.dialog.statusView.setText("正在关闭");
				this.dialog.statusView.setVisibility(View.VISIBLE);
				this.dialog.statusView.setOnClickListener(null);
				this.dialog.listView.setVisibility(View.GONE);
				break;

			case 1:
				this.dialog.statusView.setText("打开WIFI");
				this.dialog.statusView.setVisibility(View.VISIBLE);
				this.dialog.statusView.setOnClickListener(this.dialog.statusClickListener);
				this.dialog.listView.setVisibility(View.GONE);
				break;

			case 2:
				this.dialog.statusView.setText("正在打开");
				this.dialog.statusView.setVisibility(View.VISIBLE);
				this.dialog.statusView.setOnClickListener(null);
				this.dialog.listView.setVisibility(View.GONE);
				break;

			case 3:
				// On enabled, the list is shown again; UuWifiInfo is started only while no networks
				// have been listed yet.
				this.dialog.statusView.setVisibility(View.GONE);
				this.dialog.listView.setVisibility(View.VISIBLE);
				this.dialog.statusView.setOnClickListener(null);
				if (this.dialog.wifiList.size() == 0) {
					new UuWifiInfo(this).start();
				}
				break;

			}
		}
	}
}
