/*
 * Turns a walking-route search result into list rows, one per plan. Each row gives the first
 * route's distance and then its steps, one per line. Rows reuse convertView through a
 * RouteViewHolder2 kept in the view's tag. The MKRoute shown is stored on the label for click
 * handling.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class WalkingRouteAdapter extends BaseAdapter
{
  final StoreLuxianActivity activity;
  private MKWalkingRouteResult routeResult;

  WalkingRouteAdapter(StoreLuxianActivity activity, MKWalkingRouteResult routeResult)
  {
    this.activity = activity;
    this.routeResult = routeResult;
  }

  @Override
  public int getCount()
  {
    // One row per plan; only route 0 of each plan is read.
    return this.routeResult.getNumPlan();
  }

  @Override
  public Object getItem(int position)
  {
    return Integer.valueOf(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RouteViewHolder2 holder;
    // Inflates only when nothing is recycled, and stores the holder as the view's tag for the else
    // branch.
    if (convertView == null)
    {
      holder = new RouteViewHolder2(this.activity);
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.lv_item_text, null);
      holder.label = ((TextView)convertView.findViewById(R.id.tv_lvitem_route));
      convertView.setTag(holder);
    }
    else
    {
      holder = (RouteViewHolder2)convertView.getTag();
    }
    MKRoute route = this.routeResult.getPlan(position).getRoute(0);
    StringBuilder builder = new StringBuilder();
    int i = route.getDistance();
    // Metres below 1000, kilometres from 1000 up. For example, 640 shows as "640m", and 1500
    // becomes 1.5 before the shared decimal format is applied.
    if (i < 1000)
      builder.append("步行距离约:" + i + "m");
    else
      builder.append("步行距离约:" + ListUtils.decimalFormat.format(i / 1000.0D) + "km");
    builder.append("\n");
    int j = route.getNumSteps();
    for (int k = 0; k < j; k++)
    {
      builder.append(route.getStep(k).getContent());
      // The separator goes only between steps, so the last step ends the text.
      if (k != j - 1)
        builder.append("\n");
    }
    holder.label.setText(builder.toString());
    // Overwrites a recycled label's old tag, keeping the tag in step with the text.
    holder.label.setTag(route);
    return convertView;
  }
}
