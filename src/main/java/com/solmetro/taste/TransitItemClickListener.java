/*
 * Handles taps on the transit-route list. It saves the row position and route type 0 in the app
 * object, then opens ShowSelectedRouteActivity with an Intent that has no extras.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKTransitRoutePlan;

class TransitItemClickListener implements AdapterView.OnItemClickListener
{
  final StoreLuxianActivity activity;

  TransitItemClickListener(StoreLuxianActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    TextView label = (TextView)view.findViewById(R.id.tv_lvitem_route);
    MKTransitRoutePlan plan = (MKTransitRoutePlan)label.getTag();
    Intent intent = new Intent(this.activity, ShowSelectedRouteActivity.class);
    // The position indexes the plans of the transit result that TransitRouteAdapter2 lists. Types
    // are 0 here, 1 for driving and 2 for walking.
    this.activity.app.setSelectedRouteIndex(position);
    this.activity.app.setSelectedRouteType(0);
    this.activity.startActivity(intent);
  }
}
