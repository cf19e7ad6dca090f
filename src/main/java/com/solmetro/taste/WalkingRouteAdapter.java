package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKWalkingRouteResult;

/**
 * Lists the walking plans from one search result, one row per plan, showing the first route's
 * distance and step texts.
 */
class WalkingRouteAdapter extends BaseAdapter
{
  final StoreLuxianActivity activity;
  private MKWalkingRouteResult routeResult;

  WalkingRouteAdapter(StoreLuxianActivity paramStoreLuxianActivity, MKWalkingRouteResult paramMKWalkingRouteResult)
  {
    this.activity = paramStoreLuxianActivity;
    this.routeResult = paramMKWalkingRouteResult;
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
    // Below 1000 the distance is shown in m. Otherwise it is divided first: 2350 becomes 2.35
    // before ListUtils.decimalFormat formats it as km.
    if (i < 1000)
      localStringBuilder.append("步行距离约:" + i + "m");
    else
      localStringBuilder.append("步行距离约:" + ListUtils.decimalFormat.format(i / 1000.0D) + "km");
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
