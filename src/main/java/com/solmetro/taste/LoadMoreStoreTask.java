/*
 * Loads surrounding stores for MutiSelectStoreActivity at the application's current latitude and
 * longitude, sorting them with ListUtils.sort. On the UI thread it appends them to the activity's
 * stores list and notifies the adapter passed to the constructor.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class LoadMoreStoreTask extends AsyncTask
{
    final MutiSelectStoreActivity storeActivity;
    int pageIndex;
    StoreListAdapter3 storeAdapter;

    LoadMoreStoreTask(MutiSelectStoreActivity activity, int page, StoreListAdapter3 adapter)
    {
        storeActivity = activity;
        pageIndex = page;
        storeAdapter = adapter;
    }

    /**
     * Runs off the UI thread and only reads the activity. The shared stores list is changed only
     * in appendItems, on the UI thread.
     */
    protected List loadMoreStores(Void params[])
    {
        Object obj = new ServiceClient();
        double d = storeActivity.application.getLatitude();
        double d1 = storeActivity.application.getLongitude();
        List list = ((ServiceClient) (obj)).getSurroundingStores(Double.valueOf(d), Double.valueOf(d1), storeActivity.deviceId);
        com.solmetro.taste.ListUtils.sort(list);
        return list;
    }

    /**
     * Items go into storeActivity.stores. When the adapter was built on that same list, as
     * LoadStoreTask builds it, notifying the adapter shows them.
     */
    protected void appendItems(List list)
    {
        for(int i = 0; i < list.size(); i++)
            storeActivity.stores.add((StoreInfo)list.get(i));

        storeAdapter.notifyDataSetChanged();
    }

    protected Object doInBackground(Object params[])
    {
        return loadMoreStores((Void[])params);
    }

    protected void onPostExecute(Object obj)
    {
        appendItems((List)obj);
    }
}
