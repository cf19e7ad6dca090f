/*
 * Dialog button handler for MyNearlyBBSListActivity whose only action is dismissing the dialog,
 * leaving the activity's state untouched.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
  final MyNearlyBBSListActivity activity;

  CancelDialogListener3(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
