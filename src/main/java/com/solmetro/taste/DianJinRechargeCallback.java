/*
 * Ends the newer screen's recharge after the friend sync. On failure it shows a toast and leaves
 * the screen open. On success it shows a toast, returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.widget.Toast;

import com.solmetro.classes.SyncCallback;

class DianJinRechargeCallback
  implements SyncCallback
{
  final DianJinCardNewHandler handler;

  DianJinRechargeCallback(DianJinCardNewHandler cardHandler){
        handler=cardHandler;
  }

  @Override
  public void onFailure()
  {
    Toast.makeText(handler.activity, "获取用户积分失败", 1000).show();
  }

  @Override
  public void onSuccess()
  {
    Toast.makeText(handler.activity, "冲值成功", 1000).show();
    handler.activity.setResult(Activity.RESULT_OK);
    handler.activity.finish();
  }
}
