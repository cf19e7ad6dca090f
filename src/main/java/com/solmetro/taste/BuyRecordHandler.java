package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Only message code 1 refreshes the list; every other code is ignored.
 */
class BuyRecordHandler extends Handler {
    final BuyRecordActivity BuyRecordActivity;

    BuyRecordHandler(BuyRecordActivity buyRecordActivity) {
        this.BuyRecordActivity = buyRecordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 && msg.what == 1) {
            // The empty text shows only when there are no records.
            if (this.BuyRecordActivity.records.size() == 0) {
                this.BuyRecordActivity.emptyText.setVisibility(View.VISIBLE);
            } else {
                this.BuyRecordActivity.emptyText.setVisibility(View.GONE);
            }
            this.BuyRecordActivity.adapter.notifyDataSetChanged();
            this.BuyRecordActivity.hideDeleteMode();
            // The dialog may not have been shown, so it is dismissed only if it is currently
            // showing.
            if (this.BuyRecordActivity.progressDialog != null && this.BuyRecordActivity.progressDialog.isShowing()) {
                this.BuyRecordActivity.progressDialog.dismiss();
            }
        }
    }
}
