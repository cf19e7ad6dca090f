/*
 * Receives int values from the callback registered with app.addPendingMessage. It shows the 朋友圈
 * badge for 3 and the unread-message badge for 5. Any other value does nothing, and nothing here
 * hides a badge again.
 */
package com.solmetro.fragment;

import android.view.View;

import com.solmetro.classes.IntCallback;

/**
 * 新信息提示监听器
 */
class UnreadListener implements IntCallback {
    final FriendCircleFragment fragment;

    UnreadListener(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(int unRead) {
        if (unRead == 3) {
            fragment.friendCircleUnread.setVisibility(View.VISIBLE);
        } else if (unRead == 5) {
            fragment.unreadNumber.setVisibility(View.VISIBLE);
        }
    }
}
