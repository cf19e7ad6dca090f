/*
 * Confirm handler that sets up a spinner progress dialog on MoreSettingActivity and starts
 * ApkDownloadTask3 with the stored URL.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class DownloadConfirmListener
  implements android.content.DialogInterface.OnClickListener
{

  DownloadConfirmListener(MoreSettingActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The dialog is only configured here, not shown. It is stored on the activity, and the same
    // activity is handed to ApkDownloadTask3.
    this.activity.updateProgressDialog = new ProgressDialog(this.activity);
    this.activity.updateProgressDialog.setTitle("\u6B63\u5728\u4E0B\u8F7D");
    this.activity.updateProgressDialog.setMessage("\u8BF7\u7A0D\u5019...");
    this.activity.updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    (new ApkDownloadTask3(this.activity)).execute(new String[] {
        url
    });
  }

  final MoreSettingActivity activity;
  private final String url;
}
