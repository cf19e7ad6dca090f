package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreLoadMoreTask extends AsyncTask
{

    final SeleteStoreActivity activity;

    StoreLoadMoreTask(SeleteStoreActivity storeActivity)
    {
        super();
        activity = storeActivity;
    }

    protected List loadMore(Void params[])
    {
        ServiceClient apiClient = new ServiceClient();
        List list = apiClient.getAreaStores2(activity.app.getLatitude(), activity.app.getLongitude(), activity.deviceId, activity.districtFilter);

        return list;
    }

    protected void onLoadMoreDone(List list)
    {
        activity.refreshList.d();
        activity.refreshList.e();
        // drop the first item when it repeats the last one already shown; the last element of
        // storeData is compared by type with the batch's first element only when storeData has items.
        if(list != null && list.size() > 0 && activity.storeData != null && activity.storeData.size() > 0 && ((StoreInfo)activity.storeData.get(activity.storeData.size() - 1)).getType() == ((StoreInfo)list.get(0)).getType())
            list.remove(0);
        activity.refreshList.setHasMoreData(list != null && list.size() > 0);
        // Appends on the UI thread, before the sort.
        if(list != null && activity.storeData != null)
            for(int i = 0; i < list.size(); i++)
                activity.storeData.add((StoreInfo)list.get(i));
        // The whole list is re-sorted, so appended stores end up in distance order, not batch
        // order.
        SeleteStoreActivity.sortByDistance(activity.storeData);
        activity.applyFilter(false);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadMore((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onLoadMoreDone((List)result);
    }
}
