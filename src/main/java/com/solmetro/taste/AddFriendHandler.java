/*
 * Refreshes the add-friend contact list when a message with what 1 reaches this handler; other
 * message codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class AddFriendHandler extends Handler {
        final AddFriendActivity activity;

        AddFriendHandler(AddFriendActivity activity) {
                this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
                // The null check skips the refresh while the activity has no contact adapter yet.
                if (msg.what == 1 && activity.contactAdapter != null) {
                        activity.contactAdapter.notifyDataSetChanged();
                }
        }
}
