package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class DianJinRegisterClickListener
  implements View.OnClickListener
{
  final DianJinCardActivity activity;

  DianJinRegisterClickListener(DianJinCardActivity paramDianJinCardActivity){
      activity=paramDianJinCardActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 103);
    
  }
}
