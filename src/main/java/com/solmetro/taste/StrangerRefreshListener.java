/*
 * Pull-to-refresh listener for the item info screen: callback a reloads the comment list through
 * LoadMessageListTask, and callback b does nothing.
 */
package com.solmetro.taste;

class StrangerRefreshListener implements com.lee.pullrefresh.ui.r {
    final MyStrangerPFInfoActivity activity;

    StrangerRefreshListener(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void a(com.lee.pullrefresh.ui.j pullToRefreshLayout) {
        new LoadMessageListTask(this.activity).execute(new Void[0]);
    }

    @Override
    public void b(com.lee.pullrefresh.ui.j pullToRefreshLayout) {
    }
}
