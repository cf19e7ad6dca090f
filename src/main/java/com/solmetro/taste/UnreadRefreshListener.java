/*
 * Pull-to-refresh listener for the unread-message screen: callback a reloads messages through
 * UnReadMessageLoadTask, and callback b does nothing.
 */
package com.solmetro.taste;

class UnreadRefreshListener implements com.lee.pullrefresh.ui.r {
    final UnreadMessageActivity MyUnReadMessageActivity;

    UnreadRefreshListener(UnreadMessageActivity activity) {
        this.MyUnReadMessageActivity = activity;
    }

    @Override
    public void a(com.lee.pullrefresh.ui.j pullToRefreshLayout) {
        new UnReadMessageLoadTask(this.MyUnReadMessageActivity).execute(new Void[0]);
    }

    @Override
    public void b(com.lee.pullrefresh.ui.j pullToRefreshLayout) {
    }
}
