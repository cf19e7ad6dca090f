/*
 * Reloads the stores of the selected district and replaces storeData with the result in the
 * background. On the UI thread it then clears filteredStores, sorts storeData by distance and
 * reapplies the filter.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreRefreshTask extends AsyncTask
{

    final SeleteStoreActivity activity;

    StoreRefreshTask(SeleteStoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    protected List loadInBackground(Void params[])
    {
        ServiceClient serviceClient = new ServiceClient();
        List list = serviceClient.getAreaStores(activity.app.getLatitude(), activity.app.getLongitude(), activity.deviceId, activity.districtFilter);
        // The whole list is replaced rather than appended, so earlier pages are dropped; this
        // assignment runs off the UI thread.
        activity.storeData = list;
        return list;
    }

    protected void onRefreshDone(List list)
    {
        activity.refreshList.d();
        activity.refreshList.e();
        activity.filteredStores.clear();
        SeleteStoreActivity.sortByDistance(activity.storeData);
        activity.applyFilter(false);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
       return  loadInBackground((Void[])params);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onRefreshDone((List)obj);
    }
}
