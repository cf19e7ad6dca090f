/*
 * Drives adding a friend by phone number. The constructor shows a non-cancelable spinner at once,
 * the background step asks the service whether the number is already a friend or is unregistered,
 * and the UI step closes the spinner and branches. A status of 0 starts AddFriendTask3, 2 offers
 * an SMS invitation and 1 reports the existing friendship. The dialog listeners hold this task to
 * reach its activity and phone number.
 */
package com.solmetro.taste;

import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.os.AsyncTask;

class FriendCheckTask extends AsyncTask {
  final MyFriendListActivity activity;
  String phoneNumber;
  ProgressDialog progressDialog;

  /**
   * Must run on the UI thread, because it creates and shows a dialog.
   */
  FriendCheckTask(MyFriendListActivity friendListActivity, String phone) {
    super();
    activity = friendListActivity;
    phoneNumber = phone;
    progressDialog = new ProgressDialog(friendListActivity);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setTitle("提交中...");
    progressDialog.setMessage("请稍后");
    progressDialog.setIndeterminate(false);
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  private void showAlreadyFriendDialog() {
    Builder builder = new Builder(activity);
    builder.setMessage("确认");
    builder.setTitle("你们已经是好友。");
    builder.setPositiveButton("确认", new AlreadyFriendDismissListener(this));
    builder.create().show();
  }

  private void showInviteDialog() {
    Builder builder = new Builder(activity);
    builder.setMessage("该号码还没注册账号，是否推荐TA注册(短信提示)？");
    builder.setTitle("提示");
    builder.setPositiveButton("是", new InviteSmsListener(this));
    builder.setNegativeButton("否", new AlreadyFriendDismissListener(this));
    builder.create().show();
  }

  private void sendFriendRequest() {
    new AddFriendTask3(activity).execute(new Void[0]);
  }

  // 1: already friends, 2: number not registered, 0: can be added
  protected Integer checkFriendStatus(Void[] params) {
    ServiceClient c = new ServiceClient(ServerConfig.serviceUrl);
    int status = 0;
    // The friendship test uses the activity's phoneNumber, while the registration test uses the
    // number passed to the constructor. If the two are already friends, the registration call is
    // skipped.
    if (c.isFriendByTel(activity.application.getUserTel(), activity.phoneNumber)) {
      status = 1;
    } else if (!c.isHavingUserByTel(phoneNumber)) {
      status = 2;
    }
    return Integer.valueOf(status);
  }

  protected void handleStatus(Integer status) {
    // The spinner is dismissed before branching, so it never stays on top of the follow-up dialog
    // or request.
    progressDialog.dismiss();
    if (status.intValue() == 0) {
      sendFriendRequest();
    } else if (status.intValue() == 2) {
      showInviteDialog();
    } else if (status.intValue() == 1) {
      showAlreadyFriendDialog();
    }
  }

  protected Object doInBackground(Object[] params) {
    return checkFriendStatus((Void[]) params);
  }

  protected void onPostExecute(Object result) {
    handleStatus((Integer) result);
  }
}
