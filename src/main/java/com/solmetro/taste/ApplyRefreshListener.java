/*
 * Listener of com.lee.pullrefresh.ui.r for MyApplypfListActivity. Its a callback starts a new
 * ApplyListLoadTask on every call, and its b callback does nothing.
 */
package com.solmetro.taste;

class ApplyRefreshListener
    implements com.lee.pullrefresh.ui.r
{
    final MyApplypfListActivity applyActivity;

    ApplyRefreshListener(MyApplypfListActivity applyActivity)
    {
        this.applyActivity = applyActivity;
    }

    public void a(com.lee.pullrefresh.ui.j refreshView)
    {
        // A fresh task is needed each time, because an AsyncTask instance can be executed only
        // once.
        Void params[] = new Void[0];
        (new ApplyListLoadTask(applyActivity)).execute(params);
    }

    public void b(com.lee.pullrefresh.ui.j refreshView)
    {
    }
}
