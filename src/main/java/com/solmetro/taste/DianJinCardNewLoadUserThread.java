package com.solmetro.taste;

import android.os.Message;

class DianJinCardNewLoadUserThread extends Thread
{
  final DianJinCard_NewActivity activity;
  int userId;

  DianJinCardNewLoadUserThread(DianJinCard_NewActivity paramDianJinCard_NewActivity, int paramInt)
  {
	  activity= paramDianJinCard_NewActivity;
	  userId=paramInt;
  }

  @Override
  public void run()
  {
    ServiceClient localServiceClient = new ServiceClient(ServerConfig.serviceUrl);
    UserInfo localUserInfo = localServiceClient.getUserAccount(this.userId);
    activity.app.setUserInfo(localUserInfo);
    activity.app.setLoggedIn(true);
    activity.app.setLoggedIn(true);
    Message localMessage = activity.handler.obtainMessage();
    localMessage.what = 1;
    localMessage.obj = localUserInfo;
    localMessage.sendToTarget();
  }
}
