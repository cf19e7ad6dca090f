package com.solmetro.taste;

import android.view.View;

class DianJinDismissClickListener
  implements View.OnClickListener
{
  final DianJinCardActivity activity;

  DianJinDismissClickListener(DianJinCardActivity paramDianJinCardActivity){
      activity=paramDianJinCardActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.payDialog.dismiss();
  }
}
