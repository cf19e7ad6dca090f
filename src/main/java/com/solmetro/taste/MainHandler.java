/*
 * Handles UI-thread messages for the activity. what 1 shows the info dialog and what 2 moves the
 * ViewPager to page 3; other codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final GoodTasteMainActivity activity;
    MainHandler(GoodTasteMainActivity activity) {
        this.activity = activity;
    }
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.showInfoDialog();
        } else if (msg.what == 2) {
            activity.viewPager.setCurrentItem(3);
        }
    }
}
