package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoute;

/**
 * Opens ShowSelectedRouteActivity for a tapped driving plan. The choice travels through the
 * application object.
 */
class DrivingItemClickListener implements AdapterView.OnItemClickListener
{
  final StoreLuxianActivity activity;

  DrivingItemClickListener(StoreLuxianActivity paramStoreLuxianActivity)
  {
    this.activity = paramStoreLuxianActivity;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    TextView localTextView = (TextView)paramView.findViewById(R.id.tv_lvitem_route);
    MKRoute localMKRoute = (MKRoute)localTextView.getTag();
    Intent localIntent = new Intent(this.activity, ShowSelectedRouteActivity.class);
    // The position is used as the plan index. Type 1 marks driving; transit uses 0 and walking 2.
    this.activity.app.setSelectedRouteIndex(paramInt);
    this.activity.app.setSelectedRouteType(1);
    this.activity.startActivity(localIntent);
  }
}
