/*
 * Fetches the account for a user id off the UI thread and hands off to the activity's handler. The
 * constructor creates and shows a non-cancelable progress dialog stored on the activity, so it
 * must run on the UI thread. run stores the result in the app, copies it into app fields, then
 * sends what 1, and CantingxinxiHandler dismisses the dialog.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Message;

class UserInfoLoadThread extends Thread {
                final CantingxinxiActivity activity;

                int userId;

                UserInfoLoadThread(CantingxinxiActivity activity, int userId) {
                        this.activity = activity;
                        this.userId = userId;
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("加载用户信息");
                        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        activity.progressDialog.setCancelable(false);

                        activity.progressDialog.show();
                }

                @Override
                public void run() {
                        ServiceClient osc = new ServiceClient(ServerConfig.serviceUrl);

                        UserInfo ui = osc.getUserAccount(userId);
                        // The result is stored even when null; CantingxinxiHandler checks
                        // getUserInfo for null afterwards.
                        activity.app.setUserInfo(ui);
                        GerenzhongxinActivity.fillAppFromUser(activity.app, ui);

                        // The message comes from activity.handler, so sendToTarget delivers it to
                        // that handler rather than this thread.
                        Message m = activity.handler.obtainMessage();
                        m.what = 1;
                        m.sendToTarget();
                }
        }
