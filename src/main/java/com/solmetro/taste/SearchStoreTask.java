/*
 * Searches stores by keyword for MutiSelectStoreActivity, using the application's location and
 * current city level. The results are sorted with ListUtils.sort in the background, then shown on
 * searchListView through a new StoreListAdapter3.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class SearchStoreTask extends AsyncTask
{
    final MutiSelectStoreActivity storeActivity;
    String keyword;

    SearchStoreTask(MutiSelectStoreActivity activity, String s)
    {
        storeActivity = activity;
        keyword = s;
    }

    protected List searchStores(Void params[])
    {
        Object obj = new ServiceClient();
        double d = storeActivity.application.getLatitude();
        double d1 = storeActivity.application.getLongitude();
        String s = keyword;
        // The city level from the application's current city is sent together with the location
        // and the keyword.
        Integer integer = Integer.valueOf(storeActivity.application.getCurrentCity().getLevel());
        // The results are also kept in storeActivity.searchResults, which is written from the
        // worker thread.
        storeActivity.searchResults = ((ServiceClient) (obj)).searchStoresInCity(Double.valueOf(d), Double.valueOf(d1), s, integer);
        com.solmetro.taste.ListUtils.sort(storeActivity.searchResults);
        return storeActivity.searchResults;
    }

    protected void showSearchResults(List list)
    {
        // Each search builds a new adapter, which replaces the previous results on searchListView.
        storeActivity.searchAdapter = new StoreListAdapter3(storeActivity, list);
        storeActivity.searchListView.setAdapter(storeActivity.searchAdapter);
    }

    protected Object doInBackground(Object params[])
    {
        return searchStores((Void[])params);
    }

    protected void onPostExecute(Object obj)
    {
        showSearchResults((List)obj);
    }
}
