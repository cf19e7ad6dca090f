/*
 * Background thread that fetches the visitor count for one item and posts it to the activity's
 * handler as message 2 in arg1. It then records a visit when a user id is set.
 */
package com.solmetro.taste;

import android.os.Message;

class FetchPfInfoThread extends Thread {
    final MyStrangerPFInfoActivity activity;
    String pfId;

    FetchPfInfoThread(MyStrangerPFInfoActivity myStrangerPFInfoActivity, String str) {
        this.activity = myStrangerPFInfoActivity;
        this.pfId = str;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        int num = client.getPleaseFoodVisitorNum(this.pfId);
        Message msg = this.activity.handler.obtainMessage();
        msg.what = 2;
        msg.arg1 = num;
        msg.sendToTarget();
        // A user id of -1 skips recording the visit.
        if (this.activity.app.getUserId() != -1) {
            client.addPleaseFoodVisitorNum(this.pfId, new StringBuilder(String.valueOf(this.activity.app.getUserId())).toString());
        }
    }
}
