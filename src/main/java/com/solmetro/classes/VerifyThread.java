package com.solmetro.classes;

import com.solmetro.taste.ServiceClient;

/**
 * Calls ServiceClient.logout for one store id on its own thread and passes the boolean outcome to
 * callback when one is set.
 */
public class VerifyThread extends Thread {
    int storeId;
    private ResultCallback callback = null;

    public VerifyThread(int p_storeId) {
        storeId = p_storeId;
    }

    public void run() {
        ServiceClient sc = new ServiceClient();
        boolean result = sc.logout(storeId);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
