/*
 * Dialog button listener whose click only dismisses the dialog that received it, whatever button
 * was pressed.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  final PopupRemarkListener owner;
  
  DialogDismissListener(PopupRemarkListener owner)
  {
    this.owner = owner;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
