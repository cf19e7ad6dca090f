/*
 * Lists transit plans from a route search, one row per plan. Each row names the first line with
 * its boarding and alighting stops, then adds a change entry for each later line. The plan itself
 * is tagged on the label. Rows reuse convertView through a RouteViewHolder2 kept in the view's
 * tag.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;

class TransitRouteAdapter2 extends BaseAdapter
{
  final StoreLuxianActivity activity;
  private MKTransitRouteResult routeResult;

  TransitRouteAdapter2(StoreLuxianActivity activity, MKTransitRouteResult routeResult)
  {
    this.activity = activity;
    this.routeResult = routeResult;
  }

  @Override
  public int getCount()
  {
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
    MKTransitRoutePlan plan = this.routeResult.getPlan(position);
    MKLine firstLine = plan.getLine(0);
    String firstLineText = "" + "乘坐：" + firstLine.getTitle();
    MKPoiInfo firstBoardingStop = firstLine.getGetOnStop();
    MKPoiInfo firstAlightingStop = firstLine.getGetOffStop();
    // The four tabs indent the stop sentence under its line title.
    String routeText = firstLineText + "\n\t\t\t\t从" + firstBoardingStop.name + "上车，在" + firstAlightingStop.name + "下车";
    if (plan.getNumLines() > 0)
      for (int i = 1; i < plan.getNumLines(); i++)
      {
        MKLine line = plan.getLine(i);
        routeText = routeText + "\n换成：" + line.getTitle();
        MKPoiInfo boardingStop = line.getGetOnStop();
        MKPoiInfo alightingStop = line.getGetOffStop();
        routeText = routeText + "\n\t\t\t\t从" + boardingStop.name + "上车，在" + alightingStop.name + "下车";
      }
    holder.label.setText(routeText);
    // The whole plan is the tag here, while the walking and driving adapters tag a single MKRoute.
    holder.label.setTag(plan);
    return convertView;
  }
}
