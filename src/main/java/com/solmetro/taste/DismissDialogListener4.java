/*
 * Dialog button handler whose click only dismisses the dialog and leaves the activity's state
 * untouched.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissDialogListener4
  implements android.content.DialogInterface.OnClickListener
{

  DismissDialogListener4(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }

  final MoreReplayBBsActivity activity;
}
