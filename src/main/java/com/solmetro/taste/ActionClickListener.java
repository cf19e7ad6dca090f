package com.solmetro.taste;

import android.content.DialogInterface;

/**
 * "更新" of MainActivity's update dialog: downloads the package named before the "|" of the
 * version info.
 */
class ActionClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final String versionInfo;

	ActionClickListener(MainActivity activity, String versionInfo) {
		this.activity = activity;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String downloadUrl = versionInfo.substring(0, versionInfo.indexOf("|"));
		new DownloadApkTask(activity).execute(downloadUrl);
	}
}
