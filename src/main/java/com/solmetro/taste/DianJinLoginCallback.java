/*
 * Runs after a successful login on the older card screen. It closes the login dialog, saves the
 * login, shows the progress dialog created by the click handler and starts the thread that loads
 * the account.
 */
package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

class DianJinLoginCallback
  implements LoginCallback
{
  final DianJinLoginClickListener loginClick;

  DianJinLoginCallback(DianJinLoginClickListener dianJinLoginClickListener){
      loginClick=dianJinLoginClickListener;
  }

  @Override
  public void onSuccess()
  {
    this.loginClick.activity.payDialog.dismiss();
    this.loginClick.activity.app.setLoggedIn(true);
    this.loginClick.activity.app.saveUserPrefs();
    this.loginClick.activity.progressDialog.setMessage("正在加载用户数据");
    this.loginClick.activity.progressDialog.show();
    new DianJinLoadUserThread(this.loginClick.activity,this.loginClick.activity.app.getUserId()).start();
  }
}
