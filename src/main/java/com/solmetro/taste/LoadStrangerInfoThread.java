/*
 * Background thread that fetches store info for the current item, keeps it on the activity and
 * posts message 3, which the handler turns into a booking screen or a toast.
 */
package com.solmetro.taste;

import android.os.Message;

class LoadStrangerInfoThread extends Thread {
    final StrangerClickListener2 listener;

    LoadStrangerInfoThread(StrangerClickListener2 clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        this.listener.activity.storeInfo = client.getStoreInfo(this.listener.activity.pfInfo.getWidth());
        Message msg = this.listener.activity.handler.obtainMessage();
        msg.what = 3;
        msg.obj = this.listener.activity.storeInfo;
        msg.sendToTarget();
    }
}
