/*
 * Handles taps on the driving-route list by saving the tapped row's position and route type 1 in
 * the shared app object, then opening ShowSelectedRouteActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoute;

class DrivingItemClickListener implements AdapterView.OnItemClickListener
{
  final StoreLuxianActivity activity;

  DrivingItemClickListener(StoreLuxianActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    TextView routeView = (TextView)view.findViewById(R.id.tv_lvitem_route);
    MKRoute route = (MKRoute)routeView.getTag();
    Intent intent = new Intent(this.activity, ShowSelectedRouteActivity.class);
    // The Intent carries no extras, so the app object is the only place the selection travels.
    // Type 1 pairs with driving, 0 with transit and 2 with walking.
    this.activity.app.setSelectedRouteIndex(position);
    this.activity.app.setSelectedRouteType(1);
    this.activity.startActivity(intent);
  }
}
