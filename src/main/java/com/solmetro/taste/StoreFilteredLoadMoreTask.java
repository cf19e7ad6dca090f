package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class StoreFilteredLoadMoreTask extends AsyncTask
{

    final SeleteStoreActivity activity;

    StoreFilteredLoadMoreTask(SeleteStoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    protected List loadMore(Void params[])
    {
        ServiceClient serviceClient = new ServiceClient();
        // Fetches by the selected city's id.
        List list = serviceClient.listCityStores(activity.app.getLatitude(), activity.app.getLongitude(), activity.deviceId, activity.app.getCurrentCity().getLevel());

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
        // Appends on the UI thread.
        if(list != null && activity.storeData != null)
            for(int i = 0; i < list.size(); i++)
                activity.storeData.add((StoreInfo)list.get(i));
        // Unlike StoreLoadMoreTask, nothing is re-sorted, so new stores follow the existing ones
        // in server order.
        activity.applyFilter(false);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadMore((Void[])params);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onLoadMoreDone((List)obj);
    }
}
