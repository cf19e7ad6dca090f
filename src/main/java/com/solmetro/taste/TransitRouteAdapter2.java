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

/**
 * Lists transit plans, one row per plan, each line written with its boarding and alighting stop.
 */
class TransitRouteAdapter2 extends BaseAdapter
{
  final StoreLuxianActivity activity;
  private MKTransitRouteResult routeResult;

  TransitRouteAdapter2(StoreLuxianActivity paramStoreLuxianActivity, MKTransitRouteResult paramMKTransitRouteResult)
  {
    this.activity = paramStoreLuxianActivity;
    this.routeResult = paramMKTransitRouteResult;
  }

  @Override
  public int getCount()
  {
    return this.routeResult.getNumPlan();
  }

  @Override
  public Object getItem(int paramInt)
  {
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
    MKTransitRoutePlan localMKTransitRoutePlan = this.routeResult.getPlan(paramInt);
    MKLine localMKLine = localMKTransitRoutePlan.getLine(0);
    String str1 = "" + "乘坐：" + localMKLine.getTitle();
    MKPoiInfo localMKPoiInfo1 = localMKLine.getGetOnStop();
    MKPoiInfo localMKPoiInfo2 = localMKLine.getGetOffStop();
    // Each line takes two text lines: its title, then a line indented with four tabs naming where
    // to get on and off.
    String str2 = str1 + "\n\t\t\t\t从" + localMKPoiInfo1.name + "上车，在" + localMKPoiInfo2.name + "下车";
    if (localMKTransitRoutePlan.getNumLines() > 0)
      for (int i = 1; i < localMKTransitRoutePlan.getNumLines(); i++)
      {
        MKLine localMKLine2 = localMKTransitRoutePlan.getLine(i);
        str2 = str2 + "\n换成：" + localMKLine2.getTitle();
        MKPoiInfo localMKPoiInfo3 = localMKLine2.getGetOnStop();
        MKPoiInfo localMKPoiInfo4 = localMKLine2.getGetOffStop();
        str2 = str2 + "\n\t\t\t\t从" + localMKPoiInfo3.name + "上车，在" + localMKPoiInfo4.name + "下车";
      }
    localRouteViewHolder2.label.setText(str2);
    // The whole plan is tagged on the label, and TransitItemClickListener casts it back to
    // MKTransitRoutePlan.
    localRouteViewHolder2.label.setTag(localMKTransitRoutePlan);
    return paramView;
  }
}
