/*
 * Dialog button handler whose only action is dismissing the clicked dialog; FriendCheckTask uses
 * it for both its confirm and its decline buttons.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class AlreadyFriendDismissListener implements DialogInterface.OnClickListener {
  final FriendCheckTask task;

  AlreadyFriendDismissListener(FriendCheckTask task) {
    this.task = task;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
