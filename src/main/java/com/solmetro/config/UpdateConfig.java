package com.solmetro.config;

/**
 * Settings of the start-up update prompt: the lowest version code that may still start, and the
 * texts and download address of the dialog shown when the installed version is older.
 */
public class UpdateConfig {

	public static int minVersionCode = 1;

	// 安装包的下载地址（与分享给好友的下载地址相同）
	public static String updateUrl = "http://down.app-site.example/UU.apk";

	public static String getUpdateUrl() {
		return updateUrl;
	}

	public static String getUpdateTitle() {
		return "发现新版本";
	}

	public static String getUpdateMessage() {
		return "当前版本已停止使用，请下载安装新版本。";
	}

	public static String getPositiveText() {
		return "下载";
	}

	public static String getNegativeText() {
		return "关闭";
	}
}
