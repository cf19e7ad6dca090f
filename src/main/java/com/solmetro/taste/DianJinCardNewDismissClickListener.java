/*
 * Click handler that closes the new card screen's login dialog without reading its fields.
 */
package com.solmetro.taste;

import android.view.View;

class DianJinCardNewDismissClickListener
  implements View.OnClickListener
{
  final DianJinCard_NewActivity activity;

  DianJinCardNewDismissClickListener(DianJinCard_NewActivity cardActivity){
	  activity=cardActivity;
  }

  @Override
  public void onClick(View view)
  {
    activity.payDialog.dismiss();
  }
}
