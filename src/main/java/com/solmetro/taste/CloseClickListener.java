/*
 * Click handler that closes the unread-message screen by finishing the activity it was built with.
 */
package com.solmetro.taste;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final UnreadMessageActivity MyUnReadMessageActivity;

    CloseClickListener(UnreadMessageActivity activity) {
        this.MyUnReadMessageActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.MyUnReadMessageActivity.finish();
    }
}
