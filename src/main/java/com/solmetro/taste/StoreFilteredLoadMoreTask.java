package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreFilteredLoadMoreTask extends AsyncTask
{

    final SeleteStoreActivity activity;

    StoreFilteredLoadMoreTask(SeleteStoreActivity seletestoreactivity)
    {
        super();
        activity = seletestoreactivity;
    }

    protected Void loadMore(Void avoid[])
    {
        ServiceClient apiclient = new ServiceClient();
        // Fetches by the selected city's id. storeData must be non-empty whenever the batch is
        // non-empty, because the comparison below reads its last element.
        List list = apiclient.listCityStores(activity.app.getLatitude(), activity.app.getLongitude(), activity.deviceId, activity.app.getCurrentCity().getLevel());
        // drop the first item when it repeats the last one already shown
        if(list != null && list.size() > 0 && ((StoreInfo)activity.storeData.get(activity.storeData.size() - 1)).getType() == ((StoreInfo)list.get(0)).getType())
            list.remove(0);
        // Appends on the worker thread.
        if(list != null)
            for(int i = 0; i < list.size(); i++)
                activity.storeData.add((StoreInfo)list.get(i));

        return null;
    }

    protected void onLoadMoreDone(Void void1)
    {
        activity.refreshList.d();
        activity.refreshList.e();
        activity.refreshList.setHasMoreData(true);
        // Unlike StoreLoadMoreTask, nothing is re-sorted, so new stores follow the existing ones
        // in server order.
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
        onLoadMoreDone((Void)obj);
    }
}
