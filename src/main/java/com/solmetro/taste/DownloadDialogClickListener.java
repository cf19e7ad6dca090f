/*
 * On click, takes the download URL from the text before the first "|" in the stored info. It gives
 * the activity a new spinner ProgressDialog and starts ApkDownloadTask2 with that URL.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    final GoodTasteMainActivity activity;
    private final String downloadInfo;
    DownloadDialogClickListener(GoodTasteMainActivity activity, String downloadInfo) {
        this.activity = activity;
        this.downloadInfo = downloadInfo;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, "a.apk|3" yields "a.apk". With no "|", indexOf returns -1 and substring
        // throws.
        String downloadUrl = downloadInfo.substring(0, downloadInfo.indexOf("|"));
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("正在下载");
        activity.progressDialog.setMessage("请稍候...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        new ApkDownloadTask2(activity).execute(downloadUrl);
    }
}
