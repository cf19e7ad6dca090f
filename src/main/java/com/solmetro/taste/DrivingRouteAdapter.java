package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKRoute;

/**
 * Lists the driving plans from one search result, one row per plan, showing the first route's
 * distance and step texts.
 */
class DrivingRouteAdapter extends BaseAdapter
{
  final StoreLuxianActivity activity;
  private MKDrivingRouteResult routeResult;

  DrivingRouteAdapter(StoreLuxianActivity paramStoreLuxianActivity, MKDrivingRouteResult paramMKDrivingRouteResult)
  {
    this.activity = paramStoreLuxianActivity;
    this.routeResult = paramMKDrivingRouteResult;
  }

  @Override
  public int getCount()
  {
    // The row count comes straight from the result, so the result must not be null.
    return this.routeResult.getNumPlan();
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Items are bare positions. Click handlers read the route from the label's tag instead.
    return Integer.valueOf(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RouteViewHolder2 localRouteViewHolder2;
    // A new row stores its holder as the view tag, and a recycled row reads it back.
    if (paramView == null)
    {
      localRouteViewHolder2 = new RouteViewHolder2(this.activity);
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.lv_item_text, null);
      localRouteViewHolder2.label = ((TextView)paramView.findViewById(R.id.tv_lvitem_route));
      paramView.setTag(localRouteViewHolder2);
    }
    else
    {
      localRouteViewHolder2 = (RouteViewHolder2)paramView.getTag();
    }
    // Only route 0 of each plan is shown.
    MKRoute localMKRoute = this.routeResult.getPlan(paramInt).getRoute(0);
    StringBuilder localStringBuilder = new StringBuilder();
    int i = localMKRoute.getDistance();
    // Below 1000 the distance is shown in m. Otherwise 12800 becomes 12.8 before
    // ListUtils.decimalFormat formats it as km.
    if (i < 1000)
      localStringBuilder.append("驾车距离约:" + i + "m");
    else
      localStringBuilder.append("驾车距离约:" + ListUtils.decimalFormat.format(i / 1000.0D) + "km");
    localStringBuilder.append("\n");
    int j = localMKRoute.getNumSteps();
    for (int k = 0; k < j; k++)
    {
      localStringBuilder.append(localMKRoute.getStep(k).getContent());
      // Steps are separated by newlines, with none after the last one.
      if (k != j - 1)
        localStringBuilder.append("\n");
    }
    localRouteViewHolder2.label.setText(localStringBuilder.toString());
    localRouteViewHolder2.label.setTag(localMKRoute);
    return paramView;
  }
}
