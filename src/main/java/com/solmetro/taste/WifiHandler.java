package com.solmetro.taste;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

import java.util.Collections;

/**
 * 对话框列表的消息处理类
 * @ClassName: WifiHandler
 * 
 */
class WifiHandler extends Handler {
	final WifiListDialog dialog;

	WifiHandler(WifiListDialog dialog) {
		super();
		this.dialog = dialog;
	}

	/**
	 * 处理接收的消息
	 */
	public void handleMessage(Message msg) {

		// Codes: 1 rescans, 2 re-sorts after a share is found, 3 reports a failed connect, 4
		// offers to report a dead shared network, 5 and 6 show the result. Any other code is
		// ignored.
		if (msg.what == 1) {
			this.dialog.refreshWifiList();
		} else if (msg.what == 2) {
			/**
			 * 共享的wifi排在前面
			 */
			Collections.sort(this.dialog.wifiList, new ScanResultComparator( this));
			// Collections.sort is stable, so scan order is kept within the shared and unshared
			// groups.
			this.dialog.adapter.notifyDataSetChanged();
		} else if (msg.what == 3) {
			String text = (String) msg.obj;
			ToastUtil.showToast(this.dialog.context, text);
			// This restores whatever state was captured when the dialog was constructed.
			if (this.dialog.networkState == 1)
				//重新开启并连接之前的wifi
				this.dialog.wifiHelper.getWifiManager().enableNetwork(this.dialog.connectedNetworkId,
						true);
			else
				//断开网络
				this.dialog.wifiHelper.getWifiManager().disconnect();
		} 
		//提交Wifi已经失效了
		else if (msg.what == 4) {
			final WifiItem item = (WifiItem) msg.obj;
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.dialog.context);
			// The prompt is not cancelable, so only its two buttons close it.
			builder.setMessage("是否提交" + item.scanResult.SSID + "已经失效了？")
					.setCancelable(false)
					.setPositiveButton("确定", new ConfirmClickListener2(this, item))
					.setNegativeButton("取消", new CancelClickListener2(this));
			builder.create().show();
		} else if (msg.what == 5) {
			ToastUtil.showToast(this.dialog.context, "操作成功");
		} else if (msg.what == 6) {
			ToastUtil.showToast(this.dialog.context, "操作不成功");
		}       
	}
}
