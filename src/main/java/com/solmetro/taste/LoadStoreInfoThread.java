/*
 * Background thread that fetches store info for the current item, saves it on the activity and
 * posts message 4, which opens the store detail screen.
 */
package com.solmetro.taste;

import android.os.Message;

class LoadStoreInfoThread extends Thread {
    final StrangerClickListener2 listener;

    LoadStoreInfoThread(StrangerClickListener2 clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        this.listener.activity.storeInfo = client.getStoreInfo(this.listener.activity.pfInfo.getWidth());
        Message msg = this.listener.activity.handler.obtainMessage();
        msg.what = 4;
        msg.obj = this.listener.activity.storeInfo;
        msg.sendToTarget();
    }
}
