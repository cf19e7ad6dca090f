/*
 * Callback that reacts only to the value 4: it reruns the activity's resume logic and then tells
 * the start-menu adapter that its data changed. Other values are ignored.
 */
package com.solmetro.taste;

import com.solmetro.classes.IntCallback;

class ActivityRefreshListener implements IntCallback {
    final GoodTasteMainActivity activity;
    ActivityRefreshListener(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        if (value == 4) {
            activity.onResume();
            activity.startMenuAdapter.notifyDataSetChanged();
        }
    }
}
