/*
 * Polls every ten seconds until the application reports finished, loading the user's account once
 * a user id is known but no UserInfo is stored. A loaded account is posted to handler, so
 * PollHandler applies it on the thread that built this object, since a Handler binds to that
 * thread's Looper.
 */
package com.solmetro.classes;

import android.os.Handler;
import android.os.Message;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.UserInfo;

public class ResultPollThread extends Thread {
    private GoodTasteApplication app = GoodTasteApplication.getInstance();
    public Handler handler = new PollHandler(this);

    public void run() {
        ServiceClient sc = new ServiceClient();
        while (!app.isFinished()) {
            if (app.getUserInfo() == null && app.getUserId() != -1) {
                UserInfo mc = sc.getUserAccount(app.getUserId());
                app.setUserInfo(mc);
                // The result is stored even when null, and a null account ends the thread.
                if (mc == null) {
                    return;
                } else {
                    Message msg = handler.obtainMessage();
                    msg.obj = mc;
                    msg.what = 1;
                    msg.sendToTarget();
                    app.saveUserPrefs();
                }
            }
            try {
                Thread.sleep(10000L);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

    }
}
