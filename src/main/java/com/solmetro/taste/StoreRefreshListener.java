/*
 * Pull-to-refresh callbacks for the store list; each one picks a task according to whether a
 * district filter is set.
 */
package com.solmetro.taste;

class StoreRefreshListener
    implements com.lee.pullrefresh.ui.r
{

    final SeleteStoreActivity activity;

    StoreRefreshListener(SeleteStoreActivity storeActivity)
    {
        super();
        activity = storeActivity;
    }

    @Override
    public void a(com.lee.pullrefresh.ui.j refreshView)
    {
        activity.app.resetRefreshState();
        // A districtFilter of 0 is the placeholder entry, so the whole list reloads through
        // StoreListLoadTask; any other id reloads that district through StoreRefreshTask.
        if(activity.districtFilter == 0)
            (new StoreListLoadTask(activity)).execute(new Void[0]);
        else
            (new StoreRefreshTask(activity)).execute(new Void[0]);
    }

    @Override
    public void b(com.lee.pullrefresh.ui.j refreshView)
    {
        if(activity.districtFilter == 0)
        {
            // With no district chosen, getLevel decides the source: equal values for the current
            // and located city load nearby stores, and other values load the city's stores.
            if(activity.app.getCurrentCity().getLevel() == activity.app.getLocaCity().getLevel())
                (new StoreInitialLoadTask(activity)).execute(new Void[0]);
            else
                (new StoreFilteredLoadMoreTask(activity)).execute(new Void[0]);
        } else
        {
            (new StoreLoadMoreTask(activity)).execute(new Void[0]);
        }
    }
}
