/*
 * Retry button of the recharge error dialog. It starts a new recharge thread, which shows its own
 * progress dialog and posts the same statusText amount again.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class RechargeErrorRetryListener
  implements DialogInterface.OnClickListener
{
  final DianJinCardNewHandler handler;

  RechargeErrorRetryListener(DianJinCardNewHandler cardHandler) {
	  handler=cardHandler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    new DianJinRechargeThread(handler.activity).start();
  }
}
