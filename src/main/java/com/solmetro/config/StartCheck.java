package com.solmetro.config;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Start-up check: the app may start only when the installed version is not older than
 * UpdateConfig.minVersionCode; otherwise the caller shows the update dialog.
 */
public class StartCheck {

	public static boolean check(Activity activity) {
		try {
			int versionCode = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionCode;
			return versionCode >= UpdateConfig.minVersionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	// 在WAP网络下也只检查版本
	public static boolean checkOnWap(Activity activity) {
		return check(activity);
	}
}
