/*
 * On a background thread, sends a Category with kind 0 and the user's phone as its label to
 * ApiClient.addProxyInfo; the call's result is not used and the activity is not told.
 */
package com.solmetro.taste;

import com.solmetro.classes.Category;

class CantingxinxiUpdateThread extends Thread {
        final CantingxinxiActivity activity;

        CantingxinxiUpdateThread(CantingxinxiActivity activity) {
                this.activity = activity;
        }

        @Override
        public void run() {
                ApiClient client = new ApiClient();
                Category city = new Category();
                city.setKind(0);
                city.setLabel(activity.app.getUserTel());
                client.addProxyInfo(city);
        }
}
