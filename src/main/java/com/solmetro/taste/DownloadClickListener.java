/*
 * A dialog button listener that starts an ApkDownloadTask for the stored url once the user agrees
 * to download.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 提供点击“下载”后的监听器
 * 
 */
class DownloadClickListener implements DialogInterface.OnClickListener {

	final GerenzhongxinActivity activity;
	private final String url;

	DownloadClickListener(GerenzhongxinActivity activity, String url) {
		this.activity=activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("正在下载");
		activity.progressDialog.setMessage("请稍候...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The url is the task's first parameter, and the task then shows its own horizontal
		// progress dialog while it downloads.
		new ApkDownloadTask(activity).execute(new String[] { url });
	}
	
}
