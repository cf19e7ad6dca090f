/*
 * Runs on the handler's thread when a load of buy records finishes. Message 1 toggles the
 * empty-state text, refreshes the list, leaves delete mode and closes any open progress dialog;
 * other codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BuyRecordHandler extends Handler {
    final BuyRecordActivity activity;

    BuyRecordHandler(BuyRecordActivity buyRecordActivity) {
        this.activity = buyRecordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1 passes this test.
        if (msg.what != 0 && msg.what == 1) {
            // The empty text shows only when there are no records.
            if (this.activity.records.size() == 0) {
                this.activity.emptyText.setVisibility(View.VISIBLE);
            } else {
                this.activity.emptyText.setVisibility(View.GONE);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.hideDeleteMode();
            // The dialog is dismissed only if one exists and is still on screen.
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        }
    }
}
