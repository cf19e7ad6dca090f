package com.solmetro.taste;

import android.os.Message;

/**
 * Loads the store for the item and reports it as code 3, the booking path.
 */
class LoadStrangerInfoThread extends Thread {
    final StrangerClickListener2 StrangerClickListener2;

    LoadStrangerInfoThread(StrangerClickListener2 clickListener) {
        this.StrangerClickListener2 = clickListener;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        // The result is written to the activity field from this thread; the handler reads that
        // field, not msg.obj.
        this.StrangerClickListener2.MyStrangerPFInfoActivity.storeInfo = client.getStoreInfo(this.StrangerClickListener2.MyStrangerPFInfoActivity.pfInfo.getWidth());
        Message msg = this.StrangerClickListener2.MyStrangerPFInfoActivity.handler.obtainMessage();
        msg.what = 3;
        msg.obj = this.StrangerClickListener2.MyStrangerPFInfoActivity.storeInfo;
        msg.sendToTarget();
    }
}
