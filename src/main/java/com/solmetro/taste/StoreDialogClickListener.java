/*
 * Handles the two-item dialog built by StoreItemClickListener2. Item 0 opens CantingxinxiActivity
 * with the activity's showType and request code 100. Item 1 finishes the list activity with
 * RESULT_OK. The tapped store was already passed to app.setMapConfig before the dialog appeared.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class StoreDialogClickListener implements DialogInterface.OnClickListener
{
  final StoreItemClickListener2 itemClickListener;

  StoreDialogClickListener(StoreItemClickListener2 itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == 0)
    {
      Intent intent = new Intent(this.itemClickListener.activity, CantingxinxiActivity.class);
      intent.putExtra("showType", this.itemClickListener.activity.showType);
      this.itemClickListener.activity.startActivityForResult(intent, 100);
    }
    else if (which == 1)
    {
      this.itemClickListener.activity.setResult(Activity.RESULT_OK);
      this.itemClickListener.activity.finish();
    }
  }
}
