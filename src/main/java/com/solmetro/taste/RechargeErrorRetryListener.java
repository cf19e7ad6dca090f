package com.solmetro.taste;

import android.content.DialogInterface;

class RechargeErrorRetryListener
  implements DialogInterface.OnClickListener
{
  final DianJinCardNewHandler handler;

  RechargeErrorRetryListener(DianJinCardNewHandler paramDianJinCardNewHandler) {
	  handler=paramDianJinCardNewHandler;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new DianJinRechargeThread(handler.activity).start();
  }
}
