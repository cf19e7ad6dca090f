/*
 * Opens the registration screen for a result, using request code 103 so the activity can tell that
 * result apart from others.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class DianJinRegisterClickListener
  implements View.OnClickListener
{
  final DianJinCardActivity activity;

  DianJinRegisterClickListener(DianJinCardActivity dianJinCardActivity){
      activity=dianJinCardActivity;
  }

  @Override
  public void onClick(View view)
  {
    activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 103);
    
  }
}
