/*
 * Dialog button handler that only dismisses the dialog; it keeps a reference to the
 * FriendCheckTask it was built for.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class InviteCancelListener implements DialogInterface.OnClickListener {
  final FriendCheckTask task;

  InviteCancelListener(FriendCheckTask task) {
    this.task = task;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
