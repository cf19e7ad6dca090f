package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Handles the view-or-select dialog. It relies on the selected store the item click put on the
 * app.
 */
class StoreDialogClickListener implements DialogInterface.OnClickListener
{
  final StoreItemClickListener2 itemClickListener;

  StoreDialogClickListener(StoreItemClickListener2 paramStoreItemClickListener2)
  {
    this.itemClickListener = paramStoreItemClickListener2;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Item 0 opens the details screen with request code 100. Item 1 sets the result to -1, which
    // is RESULT_OK, and closes the list.
    if (paramInt == 0)
    {
      Intent localIntent2 = new Intent(this.itemClickListener.activity, CantingxinxiActivity.class);
      localIntent2.putExtra("showType", this.itemClickListener.activity.showType);
      this.itemClickListener.activity.startActivityForResult(localIntent2, 100);
    }
    else if (paramInt == 1)
    {
      this.itemClickListener.activity.setResult(Activity.RESULT_OK);
      this.itemClickListener.activity.finish();
    }
  }
}
