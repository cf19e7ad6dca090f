package com.solmetro.taste;

class ApplyRefreshListener
    implements com.lee.pullrefresh.ui.r
{
    final MyApplypfListActivity applyActivity;

    ApplyRefreshListener(MyApplypfListActivity myapplypflistactivity)
    {
        applyActivity = myapplypflistactivity;
    }

    public void a(com.lee.pullrefresh.ui.j refreshView)
    {
        Void avoid[] = new Void[0];
        (new ApplyListLoadTask(applyActivity)).execute(avoid);
    }

    public void b(com.lee.pullrefresh.ui.j refreshView)
    {
    }
}
