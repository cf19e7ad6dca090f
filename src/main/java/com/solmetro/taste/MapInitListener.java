/*
 * Stores whether the map key check passed in the application's mapKeyValid flag and shows a toast
 * with the outcome. Any error code other than 0 marks the key invalid, and the message includes
 * that code. Network state callbacks are ignored.
 */
package com.solmetro.taste;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

public class MapInitListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int iError) {
	}

	@Override
	public void onGetPermissionState(int iError) {
		if (iError != 0) {
			// 授权Key错误：
			Toast.makeText(
					GoodTasteApplication.getInstance().getApplicationContext(),
					"请在 DemoApplication.java文件输入正确的授权Key,并检查您的网络连接是否正常！error: "
							+ iError, Toast.LENGTH_LONG).show();
			GoodTasteApplication.getInstance().mapKeyValid = false;
		} else {
			GoodTasteApplication.getInstance().mapKeyValid = true;
			Toast.makeText(GoodTasteApplication.getInstance().getApplicationContext(),
					"key认证成功", Toast.LENGTH_LONG).show();
		}
	}
}
