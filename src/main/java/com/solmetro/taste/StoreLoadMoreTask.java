package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreLoadMoreTask extends AsyncTask
{

    final SeleteStoreActivity activity;

    StoreLoadMoreTask(SeleteStoreActivity seletestoreactivity)
    {
        super();
        activity = seletestoreactivity;
    }

    protected List loadMore(Void avoid[])
    {
        ServiceClient apiclient = new ServiceClient();
        // storeData must hold at least one item whenever the batch is non-empty, because its last
        // element is compared by type with the batch's first element.
        List list = apiclient.getAreaStores2(activity.app.getLatitude(), activity.app.getLongitude(), activity.deviceId, activity.districtFilter);
        // drop the first item when it repeats the last one already shown
        if(list != null && list.size() > 0 && ((StoreInfo)activity.storeData.get(activity.storeData.size() - 1)).getType() == ((StoreInfo)list.get(0)).getType())
            list.remove(0);
        // Appends on the worker thread, before the UI update.
        if(list != null)
            for(int i = 0; i < list.size(); i++)
                activity.storeData.add((StoreInfo)list.get(i));

        return list;
    }

    protected void onLoadMoreDone(List list)
    {
        activity.refreshList.d();
        activity.refreshList.e();
        // The has-more flag is set to true even when the batch is empty or null.
        activity.refreshList.setHasMoreData(true);
        // The whole list is re-sorted, so appended stores end up in distance order, not batch
        // order.
        SeleteStoreActivity.sortByDistance(activity.storeData);
        activity.applyFilter(false);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return loadMore((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onLoadMoreDone((List)obj);
    }
}
