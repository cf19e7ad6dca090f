/*
 * Background thread that fetches store info for the current item, keeps it on the activity and
 * posts message 6 so the handler opens the store on a map.
 */
package com.solmetro.taste;

import android.os.Message;

class LoadAddressThread extends Thread {
    final StrangerClickListener2 listener;

    LoadAddressThread(StrangerClickListener2 clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        this.listener.activity.storeInfo = client.getStoreInfo(this.listener.activity.pfInfo.getWidth());
        Message msg = this.listener.activity.handler.obtainMessage();
        msg.what = 6;
        msg.obj = this.listener.activity.storeInfo;
        msg.sendToTarget();
    }
}
