/*
 * Confirm-button handler that runs the report task or the delete task for the target post,
 * depending on which action text it was built with, then closes the dialog. Any other action text
 * only closes the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ReportDeleteListener implements DialogInterface.OnClickListener {
  final MyNearlyBBSListActivity activity;
  private final String action;
  private final String target;

  ReportDeleteListener(MyNearlyBBSListActivity activity, String action2, String target2) {
    this.activity = activity;
    action = action2;
    target = target2;
  }

  public void onClick(DialogInterface dialog, int which) {
    if ("举报".equals(action)) {
      new ReportDynamicTask2(activity).execute(target);
    }
    if ("删除".equals(action)) {
      new DeletePostTask(activity).execute(new String[] { target });
    }
    dialog.dismiss();
  }
}
