package com.solmetro.taste;

import android.os.Message;

/**
 * Loads the store for the item and reports it as code 6, the map path.
 */
class LoadAddressThread extends Thread {
    final StrangerClickListener2 StrangerClickListener2;

    LoadAddressThread(StrangerClickListener2 clickListener) {
        this.StrangerClickListener2 = clickListener;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        // The result goes in the activity field, which the handler reads on the main thread.
        this.StrangerClickListener2.MyStrangerPFInfoActivity.storeInfo = client.getStoreInfo(this.StrangerClickListener2.MyStrangerPFInfoActivity.pfInfo.getWidth());
        Message msg = this.StrangerClickListener2.MyStrangerPFInfoActivity.handler.obtainMessage();
        msg.what = 6;
        msg.obj = this.StrangerClickListener2.MyStrangerPFInfoActivity.storeInfo;
        msg.sendToTarget();
    }
}
