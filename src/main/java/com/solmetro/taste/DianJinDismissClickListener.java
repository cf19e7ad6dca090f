/*
 * Click handler that closes the older card screen's login dialog without reading its fields.
 */
package com.solmetro.taste;

import android.view.View;

class DianJinDismissClickListener
  implements View.OnClickListener
{
  final DianJinCardActivity activity;

  DianJinDismissClickListener(DianJinCardActivity cardActivity){
      activity=cardActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.payDialog.dismiss();
  }
}
