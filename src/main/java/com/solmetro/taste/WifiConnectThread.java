package com.solmetro.taste;

import android.net.wifi.WifiConfiguration;
import android.os.Message;

import java.util.List;

/**
 * 链接Wifi的线程
 * @ClassName: WifiConnectThread
 * 
 */
class WifiConnectThread extends Thread {
	/**
	 * 一键链接列表的对话框对象
	 */
	final WifiListDialog dialog;
	/**
	 * 链接的Wifi内部编号
	 */
	int networkId = -1;
	/**
	 * The connect result is reported against this item (shared flag, shareRecord, SSID).
	 */
	WifiItem item;
	/**
	 * 重试次数
	 */
	int retryCount = 10;
	/**
	 * 对应要链接的wifi的配置
	 */
	WifiConfiguration config;
	/**
	 * 保存的所有Wifi配置列表
	 */
	List configs;
	/**
	 * 所输入的链接密码
	 */
	String password;
	/**
	 * This is the index in configs of the first saved network whose SSID matches, or -1 if none
	 * matches.
	 */
	private int configIndex = -1;

	WifiConnectThread(WifiListDialog dialog, int networkId,
			WifiItem item, String password) {
		super();
		this.dialog = dialog;
		this.networkId = networkId;
		this.item = item;
		this.password = password;
		
		//从配置数据中获取信息获取匹配信息
		this.configs = this.dialog.wifiHelper.getWifiManager().getConfiguredNetworks();
		for (int i = 0; i < this.configs.size(); i++) {
			WifiConfiguration temp = (WifiConfiguration) this.configs.get(i);
			ChatUtil.noop("WifiId", temp.SSID + " " + item.scanResult.SSID);
			// Saved SSIDs are quoted while scan SSIDs are not, e.g. "\"Home\"" becomes Home before
			// comparing.
			if (item.scanResult.SSID.equals(temp.SSID.replace("\"",""))) {
				this.config = temp;
				this.configIndex = i;
				break;
			}
		}
	}

	public void run() {
		boolean flag = false;
		// Polls up to retryCount times, 2 s apart, so about 20 s at most. Status 0 is
		// WifiConfiguration.Status.CURRENT. The list is re-read each time and indexed by the
		// position found in the constructor.
		for (int i = 0; i < this.retryCount; i++) {
			//检查链接状态
			List networks = this.dialog.wifiHelper.getWifiManager().getConfiguredNetworks();
			WifiConfiguration network = (WifiConfiguration) networks.get(this.configIndex);
			if (network.status == 0) {
			  //链接成功
				flag = true;
				ChatUtil.noop("connect", "连接成功");
				break;
			}
			try {
				//每两秒探测一次
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		//链接成功了
		if (flag) {
			//对于共享链接，并且不是我的WIFI的话需要发送统计信息
			if (("".equals(this.password)) || (this.item.shared)) {
			  if((this.item.shared)&&(GoodTasteApplication.getInstance().getUserId()== this.item.shareRecord.zoom)){
				  
			  }
			  else if(this.item.shared){
				  ApiClient apiClient = new ApiClient();
					apiClient.connToWifiReduceJf(this.item.shareRecord.label, new StringBuilder(
							String.valueOf(GoodTasteApplication.getInstance().getUserId())).toString(),
							this.item.scanResult.SSID);
			  }	 
			} else {
				//输入了wifi链接密码之后，统计wifi
				new SharePublishThread(this.dialog, this.item, this.password)
						.start();
			}
		} else {
			// Message 3 shows the failure and restores the previous network. For shared networks,
			// after 3 s, message 4 asks whether to report the share as dead.
			ChatUtil.noop("", "连接失败");
			Message message = this.dialog.handler.obtainMessage();
			message.what = 3;
			message.obj = ("连接" + this.item.scanResult.SSID + "失败");
			message.sendToTarget();
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (this.item.shared) {
				message = this.dialog.handler.obtainMessage();
				message.what = 4;
				message.obj = this.item;
				message.sendToTarget();
			}
		}
	}
}
