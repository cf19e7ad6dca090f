/*
 * Applies a distance choice from a spinner. The selected position indexes
 * StoresListActivity.distanceOptions, the value becomes areaFilter, and the list is marked as
 * having more data before the filter is applied again.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class RegionFilterSelectedListener implements AdapterView.OnItemSelectedListener
{
  final StoresListActivity activity;

  RegionFilterSelectedListener(StoresListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.activity.areaFilter = StoresListActivity.distanceOptions[position];
    this.activity.refreshListView.setHasMoreData(true);
    this.activity.applyFilter(true);
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}
