/*
 * Fetches the area list for a parent id on a background thread, then installs it in the activity's
 * area spinner on the UI thread. doInBackground and onPostExecute only forward to loadRegions and
 * applyRegions. The list is shared through the activity's unfilteredStores field, and a null
 * result stands for a failed fetch.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

public class LoadRegionsTask extends AsyncTask
{
  final StoresListActivity activity;
  int parentId;

  LoadRegionsTask(StoresListActivity activity, int parentId)
  {
    this.activity = activity;
    this.parentId = parentId;
  }

  protected List loadRegions(Void[] params)
  {
    try
    {
      
      // Reset before the fetch; RegionSelectedListener reads this flag on each spinner selection.
      this.activity.categoryFilter = 0;
      ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
      this.activity.unfilteredStores = serviceClient.listAreasByCityId(this.parentId);
      // A placeholder AreaInfo with id 0 goes at index 0 to serve as the default entry.
      this.activity.unfilteredStores.add(0, new AreaInfo(0, 0, "地区"));
      
    }
    catch (Exception e)
    {
      // Any exception, network failure included, yields null, and applyRegions then leaves the
      // spinner as it was.
      return null;
    }
    return this.activity.unfilteredStores;
  }

  protected void applyRegions(List regions)
  {
      if (regions == null)
      {
        return;
      }
      CuisineAdapter areaAdapter = new CuisineAdapter(this.activity, this.activity, this.activity.unfilteredStores);
      this.activity.areaSpinner.setAdapter(areaAdapter);
      // Index 0 is the placeholder entry inserted in loadRegions. The selection listener is
      // attached only after this call.
      this.activity.areaSpinner.setSelection(0, false);
      this.activity.areaSpinner.setOnItemSelectedListener(new RegionSelectedListener(this));
  }

  @Override
  protected Object doInBackground(Object[] params)
  {
    return loadRegions((Void[])params);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    applyRegions((List)result);
  }
}
