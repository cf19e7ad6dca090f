/*
 * Receives the results of the newer screen's background work on the thread that created it.
 * Message 1 copies the loaded user data into the app. Message 2 means the recharge post succeeded
 * and starts a friend sync. Message 3 means the post failed and offers a retry.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.FriendSyncTask;

class DianJinCardNewHandler extends Handler {
  final DianJinCard_NewActivity activity;

  DianJinCardNewHandler(DianJinCard_NewActivity cardActivity){
      activity=cardActivity;
  }
  @Override
  public void handleMessage(Message msg){
    switch(msg.what)
    {
    case 3:
    // The dialog may not exist or may already be closed, hence the null and isShowing checks.
    if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
        activity.progressDialog.dismiss();
      new AlertDialog.Builder(activity).setTitle("充值过程发生错误,请重试").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("确定", new RechargeErrorRetryListener(this)).create().show();
      break;
    case 1:
    	activity.progressDialog.dismiss();
      GerenzhongxinActivity.fillAppFromUser(activity.app, (UserInfo)msg.obj);
      break;
    case 2:
      if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
        activity.progressDialog.dismiss();
      FriendSyncTask syncTask = new FriendSyncTask(activity, new DianJinRechargeCallback(this));
      syncTask.execute(new Void[0]);
      break;
    }
  }
}
