package com.solmetro.taste;

import android.view.View;

class DianJinCardNewDismissClickListener
  implements View.OnClickListener
{
  final DianJinCard_NewActivity activity;

  DianJinCardNewDismissClickListener(DianJinCard_NewActivity paramDianJinCard_NewActivity){
	  activity=paramDianJinCard_NewActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.payDialog.dismiss();
  }
}
