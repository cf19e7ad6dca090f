/*
 * Background thread that fetches the user's account and stores it, and its fields, in the app as
 * logged in. It then sends message 1 with no payload so the handler closes the progress dialog;
 * the copy into the app happens off the main thread.
 */
package com.solmetro.taste;

import android.os.Message;

class DianJinLoadUserThread extends Thread
{
  final DianJinCardActivity activity;
  int userId;

  DianJinLoadUserThread(DianJinCardActivity cardActivity, int id){
    activity=cardActivity;
    userId=id;
  }

  @Override
  public void run()
  {
    ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
    UserInfo userInfo = serviceClient.getUserAccount(this.userId);
    this.activity.app.setUserInfo(userInfo);
    this.activity.app.setLoggedIn(true);
    GerenzhongxinActivity.fillAppFromUser(this.activity.app, userInfo);
    this.activity.app.setLoggedIn(true);
    Message message = this.activity.handler.obtainMessage();
    message.what = 1;
    message.sendToTarget();
  }
}
