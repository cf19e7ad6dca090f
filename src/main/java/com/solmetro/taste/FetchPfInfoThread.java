package com.solmetro.taste;

import android.os.Message;

/**
 * Fetches the visitor count for one item, then records this visit.
 */
class FetchPfInfoThread extends Thread {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;
    String pfId;

    FetchPfInfoThread(MyStrangerPFInfoActivity myStrangerPFInfoActivity, String str) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
        this.pfId = str;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        int num = client.getPleaseFoodVisitorNum(this.pfId);
        // The count is sent as code 2 in arg1 before the visit is added, so it does not include
        // this visit.
        Message msg = this.MyStrangerPFInfoActivity.handler.obtainMessage();
        msg.what = 2;
        msg.arg1 = num;
        msg.sendToTarget();
        // The visit is recorded only when the user id is not -1.
        if (this.MyStrangerPFInfoActivity.app.getUserId() != -1) {
            client.addPleaseFoodVisitorNum(this.pfId, new StringBuilder(String.valueOf(this.MyStrangerPFInfoActivity.app.getUserId())).toString());
        }
    }
}
