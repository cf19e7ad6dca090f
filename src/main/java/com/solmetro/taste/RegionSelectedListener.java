/*
 * Reacts to a pick in the area spinner set up by LoadRegionsTask. When the activity's
 * categoryFilter is 0, the picked area's id becomes sortMode, allStores is emptied and the
 * pull-refresh view's a(true, 0L) is called. Otherwise the pick is ignored and categoryFilter is
 * set to 1.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class RegionSelectedListener implements AdapterView.OnItemSelectedListener
{
  final LoadRegionsTask task;

  RegionSelectedListener(LoadRegionsTask task)
  {
    this.task = task;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if (this.task.activity.categoryFilter == 0)
    {
      TextView label = (TextView)view.findViewById(R.id.tv_showfoodstyle);
      // The AreaInfo comes from the row label's tag, and its id becomes sortMode.
      AreaInfo r = (AreaInfo)label.getTag();
      this.task.activity.sortMode = r.getId();
      // Emptied before the refresh call, so rows from the previous area are gone before new ones
      // load.
      this.task.activity.allStores.clear();
      this.task.activity.refreshListView.a(true, 0L);
      return;
    }
    this.task.activity.categoryFilter = 1;
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}
