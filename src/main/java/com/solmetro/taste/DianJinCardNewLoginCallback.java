/*
 * Runs after a successful login on the new card screen. It closes the login dialog and saves the
 * login, then shows the progress dialog that the login click handler created and starts loading
 * the account on a background thread.
 */
package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

class DianJinCardNewLoginCallback
  implements LoginCallback
{
  final DianJinCardNewLoginClickListener clickParent;

  DianJinCardNewLoginCallback(DianJinCardNewLoginClickListener clickListener) {
      clickParent=clickListener;
  }

  @Override
  public void onSuccess()
  {
    clickParent.activity.payDialog.dismiss();
    clickParent.activity.app.setLoggedIn(true);
    clickParent.activity.app.saveUserPrefs();
    clickParent.activity.progressDialog.setMessage("正在加载用户数据");
    clickParent.activity.progressDialog.show();
    new DianJinCardNewLoadUserThread(clickParent.activity,clickParent.activity.app.getUserId()).start();
  }
}
