/*
 * On a background thread, sends a Category with kind 0 and the user's phone number as its label
 * through ApiClient.addProxyInfo. The call's result is not checked.
 */
package com.solmetro.taste;

import com.solmetro.classes.Category;

class DataSyncThread extends Thread {
    final GoodTasteMainActivity activity;
    DataSyncThread(GoodTasteMainActivity activity){
        this.activity = activity;
    }
    public void run() {
        ApiClient client = new ApiClient();
        Category sync = new Category();
        sync.setKind(0);
        sync.setLabel(activity.app.getUserTel());
        client.addProxyInfo(sync);
    }
}
