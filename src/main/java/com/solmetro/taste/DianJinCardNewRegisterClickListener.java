package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class DianJinCardNewRegisterClickListener
  implements View.OnClickListener
{
  final DianJinCard_NewActivity activity;

  DianJinCardNewRegisterClickListener(DianJinCard_NewActivity paramDianJinCard_NewActivity){
	  activity=paramDianJinCard_NewActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 103);
  }
}
