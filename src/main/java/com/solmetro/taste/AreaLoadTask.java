/*
 * Loads the district list for a city id on a background thread and stores it in the activity's
 * searchResults, with a placeholder entry inserted first. On the UI thread it binds that list to
 * districtSpinner through an AreaSpinnerAdapter and attaches an AreaSelectedListener. It resets
 * the activity's selectedIndex to 0 before loading; the listener reads this value to decide
 * whether a selection triggers a refresh.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

public class AreaLoadTask extends AsyncTask
{

    final SeleteStoreActivity activity;
    /**
     * City id handed to listAreasByCityId.
     */
    int index;

    AreaLoadTask(SeleteStoreActivity activity, int index)
    {
        super();
        this.activity = activity;
        this.index = index;
    }

    protected List loadAreas(Void params[])
    {
        activity.selectedIndex = 0;
        ServiceClient serviceClient;
        try
        {
            serviceClient = new ServiceClient(ServerConfig.serviceUrl);
            activity.searchResults = serviceClient.listAreasByCityId(index);
            // leading entry with id 0 stands for no district filter
            activity.searchResults.add(0, new AreaInfo(0, 0, "地区"));
        }
        catch(Exception exception) { }
        return activity.searchResults;
    }

    protected void showAreas(List list)
    {
        AreaSpinnerAdapter areaAdapter = new AreaSpinnerAdapter(activity,activity, activity.searchResults);
        activity.districtSpinner.setAdapter(areaAdapter);
        activity.districtSpinner.setSelection(0, false);
        activity.districtSpinner.setOnItemSelectedListener(new AreaSelectedListener(this));
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadAreas((Void[])params);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showAreas((List)obj);
    }
}
