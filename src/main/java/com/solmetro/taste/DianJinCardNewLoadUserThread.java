/*
 * Background thread that fetches the user's account from the service and stores it in the app as
 * logged in. It then posts message 1 with the account to the activity's handler, which copies it
 * into the app on the main thread.
 */
package com.solmetro.taste;

import android.os.Message;

class DianJinCardNewLoadUserThread extends Thread
{
  final DianJinCard_NewActivity activity;
  int userId;

  DianJinCardNewLoadUserThread(DianJinCard_NewActivity cardActivity, int id)
  {
	  activity= cardActivity;
	  userId=id;
  }

  @Override
  public void run()
  {
    ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
    UserInfo userInfo = serviceClient.getUserAccount(this.userId);
    activity.app.setUserInfo(userInfo);
    activity.app.setLoggedIn(true);
    activity.app.setLoggedIn(true);
    Message message = activity.handler.obtainMessage();
    message.what = 1;
    message.obj = userInfo;
    message.sendToTarget();
  }
}
