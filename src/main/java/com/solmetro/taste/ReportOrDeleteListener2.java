/*
 * Confirm handler that starts ReportTask or DeleteReplyTask for the stored target id, depending on
 * which of the two labels from MoreReplayClickListener it was built with. Any other label only
 * dismisses the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ReportOrDeleteListener2
  implements android.content.DialogInterface.OnClickListener
{

  ReportOrDeleteListener2(MoreReplayBBsActivity moreReplayBBsActivity, String s, String s1)
  {
    this.activity = moreReplayBBsActivity;
    this.action = s;
    this.targetId = s1;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    if("\u4E3E\u62A5".equals(this.action))
      (new ReportTask(this.activity)).execute(new String[] {
        this.targetId
      });
    if("\u5220\u9664".equals(this.action))
      (new DeleteReplyTask(this.activity)).execute(new String[] {
        this.targetId
      });
    // The dialog is dismissed for every label, after any task has been started.
    dialog.dismiss();
  }

  final MoreReplayBBsActivity activity;
  private final String action;
  private final String targetId;
}
