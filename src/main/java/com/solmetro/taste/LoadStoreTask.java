/*
 * Performs the first load of the store list. In the background it puts nearby stores into
 * storeActivity.stores. On the UI thread it sorts them, builds a StoreListAdapter3 over that list,
 * sets the adapter on storeListView, and installs LoadMoreScrollListener2 so reaching the end
 * fetches more.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class LoadStoreTask extends AsyncTask
{
    final MutiSelectStoreActivity storeActivity;

    LoadStoreTask(MutiSelectStoreActivity storeActivity)
    {
        this.storeActivity = storeActivity;
    }

    protected Void loadStores(Void params[])
    {
        Object obj = new ServiceClient();
        double d = storeActivity.application.getLatitude();
        double d1 = storeActivity.application.getLongitude();
        // Assigns the shared field from the worker thread. The UI reads it only in onPostExecute,
        // which runs after this method returns.
        storeActivity.stores = ((ServiceClient) (obj)).getNearbyStores(Double.valueOf(d), Double.valueOf(d1), storeActivity.deviceId);
        return null;
    }

    protected void showStores(Void result)
    {
        com.solmetro.taste.ListUtils.sort(storeActivity.stores);
        storeActivity.storeAdapter = new StoreListAdapter3(storeActivity, storeActivity.stores);
        storeActivity.storeListView.setAdapter(storeActivity.storeAdapter);
        // LoadMoreScrollListener2 reads storeActivity.storeAdapter when it starts a task, so the
        // adapter is assigned before the listener is set.
        storeActivity.storeListView.setOnScrollListener(new LoadMoreScrollListener2(this));
    }

    protected Object doInBackground(Object params[])
    {
        return loadStores((Void[])params);
    }

    protected void onPostExecute(Object obj)
    {
        showStores((Void)obj);
    }
}
