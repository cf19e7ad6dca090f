package com.solmetro.taste;

import android.os.Message;

class DianJinLoadUserThread extends Thread
{
  final DianJinCardActivity activity;
  int userId;

  DianJinLoadUserThread(DianJinCardActivity paramDianJinCardActivity, int paramInt){
    activity=paramDianJinCardActivity;
    userId=paramInt;
  }

  @Override
  public void run()
  {
    ServiceClient localServiceClient = new ServiceClient(ServerConfig.serviceUrl);
    UserInfo localUserInfo = localServiceClient.getUserAccount(this.userId);
    this.activity.app.setUserInfo(localUserInfo);
    this.activity.app.setLoggedIn(true);
    GerenzhongxinActivity.fillAppFromUser(this.activity.app, localUserInfo);
    this.activity.app.setLoggedIn(true);
    Message localMessage = this.activity.handler.obtainMessage();
    localMessage.what = 1;
    localMessage.sendToTarget();
  }
}
