/*
 * Handles a Baidu location result for YouYouQuanActivity. On a success type it stores latitude and
 * longitude in app and posts message 1 to uiHandler. Otherwise it shows a toast and posts -1, so
 * earlier stored coordinates stay in use. In both cases the location client is stopped, so updates
 * end after this result.
 */
package com.solmetro.taste;

import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.solmetro.classes.ToastUtil;

/**
 * 百度地图定位完成监听类
 */
public class BaiduLocationReceiver implements BDLocationListener {
	final YouYouQuanActivity activity;

	public BaiduLocationReceiver(YouYouQuanActivity youYouQuanActivity) {
		this.activity = youYouQuanActivity;
	}
	
	/**
	 * @see com.baidu.location.BDLocationListener#onReceiveLocation(com.baidu.location.BDLocation)
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		Message msg;
		// 61、65、161 为定位成功的类型
		if (location.getLocType() == 61 || location.getLocType() == 65 || location.getLocType() == 161) {
			activity.app.setLatitude(location.getLatitude());
			activity.app.setLongitude(location.getLongitude());
			// If the handler or the client is not set, its step is skipped.
			if (activity.uiHandler != null) {
				msg = activity.uiHandler.obtainMessage();
				msg.what = 1;
				activity.uiHandler.sendMessage(msg);
			}
			if (activity.locationClient != null) {
				activity.locationClient.stop();
			}

		} else { // 定位失败
			// 定位失败，加载以前的记录
			ToastUtil.showToast(activity, "定位不成功，将加载上一次定位的结果.");

			if (activity.uiHandler != null) {
				msg = activity.uiHandler.obtainMessage();
				msg.what = -1;
				activity.uiHandler.sendMessage(msg);
			}
			if (activity.locationClient != null) {
				activity.locationClient.stop();
			}
		}
	}

	/**
	 * POI results are ignored.
	 */
	@Override
	public void onReceivePoi(BDLocation poiLocation) {

	}
}
