/*
 * Fetches stores around the app's coordinates on a background thread and sorts them by distance
 * there. On the UI thread it calls d and e on refreshList, appends the batch to storeData and
 * reapplies the filter.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreInitialLoadTask extends AsyncTask
{

    final SeleteStoreActivity activity;

    StoreInitialLoadTask(SeleteStoreActivity selectActivity)
    {
        super();
        activity = selectActivity;
    }

    protected List loadStores(Void params[])
    {
        ServiceClient client = new ServiceClient();
        List list = client.getSurroundingStores(activity.app.getLatitude(), activity.app.getLongitude(), activity.deviceId);
        SeleteStoreActivity.sortByDistance(list);
        return list;
    }

    protected void showStores(List list)
    {
        activity.refreshList.d();
        activity.refreshList.e();
        // Unlike StoreLoadMoreTask, this task leaves more data enabled even when the batch comes
        // back empty.
        activity.refreshList.setHasMoreData(true);
        // drop the first item when it repeats the last one already shown
        if(list != null && list.size() > 0 && activity.storeData.size() > 0 && ((StoreInfo)activity.storeData.get(activity.storeData.size() - 1)).getType() == ((StoreInfo)list.get(0)).getType())
            list.remove(0);
        // Merging happens on the UI thread, as in the load-more tasks.
        if(list != null && list.size() > 0){
            // storeData must be non-null whenever the batch is non-empty, because both the repeat
            // check and this loop use it; new stores go after the existing ones.
            for(int i = 0; i < list.size(); i++)
                activity.storeData.add((StoreInfo)list.get(i));
        }    
        activity.applyFilter(false);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
       return loadStores((Void[])params);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
       showStores((List)obj);
    }
}
