/*
 * Sends first-install device data on a background thread. While the new_setup preference is 0, it
 * gathers the IMEI, network type, carrier, manufacturer, source code and app version into a
 * DeviceInfo and submits it with ApiClient. new_setup is set to 1 only when the server call
 * reports success, so after a failed submit the data is gathered and sent again the next time the
 * thread runs.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.solmetro.classes.DeviceInfo;
import com.solmetro.classes.WifiHelper;

class DeviceInfoThread extends Thread {
	final GoodTasteApplication application;

	DeviceInfoThread(GoodTasteApplication application) {
		this.application = application;
	}

	public void run() {
		// 首次安装时提交设备信息
		if (application.userPrefs.getInt("new_setup", 0) == 0) {
			TelephonyManager tm = (TelephonyManager) application
					.getSystemService(Context.TELEPHONY_SERVICE);

			DeviceInfo deviceInfo = new DeviceInfo();
			deviceInfo.extraInfo = null;
			String imei = tm.getDeviceId();
			deviceInfo.imei = imei;
			deviceInfo.channel = "0";
			deviceInfo.networkType = "UNKNOW";
			// Cellular types not listed here keep the default "UNKNOW". These label strings are
			// the values that get submitted, so changing them changes the sent data.
			switch (tm.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				deviceInfo.networkType = "GPRS";
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				deviceInfo.networkType = "EDGE";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				deviceInfo.networkType = "UMTS";
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				deviceInfo.networkType = "CDMA";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				deviceInfo.networkType = "EVDO_0.5";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				deviceInfo.networkType = "EVDO_A.6";
				break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				deviceInfo.networkType = "1xRTT";
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				deviceInfo.networkType = "HSDPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				deviceInfo.networkType = "HSUPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				deviceInfo.networkType = "HSPA";
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				deviceInfo.networkType = "LTE";
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				deviceInfo.networkType = "EHRPD";
				break;
			}

			// An enabled Wi-Fi overrides whatever cellular type was found above.
			if (WifiHelper.isWifiEnabled2(GoodTasteApplication.getAppContext())) {
				deviceInfo.networkType = "WIFI";
			}
			deviceInfo.sourceCode = application.sourceCode + "";

			// The carrier name is read only when the SIM is ready; otherwise the fixed marker
			// NOSIM is sent.
			if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
				deviceInfo.operatorName = tm.getNetworkOperatorName();
			} else {
				deviceInfo.operatorName = "NOSIM";
			}
			deviceInfo.manufacturer = Build.MANUFACTURER;
			try {
				PackageInfo pinfo = application.getPackageManager()
						.getPackageInfo("com.solmetro.taste", 0);
				deviceInfo.versionCode = pinfo.versionCode + "";
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				deviceInfo.versionCode = "";
			}
			ApiClient client = new ApiClient();
			// commit() writes synchronously, which blocks only this background thread.
			if (client.insertFirstInstallData(deviceInfo)) {
				application.userPrefs.edit().putInt("new_setup", 1).commit();
			}
		}
	}
}
