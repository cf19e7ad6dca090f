package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class RegionFilterSelectedListener implements AdapterView.OnItemSelectedListener
{
  final StoresListActivity activity;

  RegionFilterSelectedListener(StoresListActivity paramStoresListActivity)
  {
    this.activity = paramStoresListActivity;
  }

  @Override
  public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position indexes StoresListActivity.distanceOptions directly, so the spinner entries
    // must match that array in order and length.
    this.activity.areaFilter = StoresListActivity.distanceOptions[paramInt];
    // The more-data flag is reset before filtering so that paging can resume after a list that had
    // ended.
    this.activity.refreshListView.setHasMoreData(true);
    this.activity.applyFilter(true);
  }

  @Override
  public void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
