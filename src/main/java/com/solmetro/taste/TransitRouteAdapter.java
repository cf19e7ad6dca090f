/*
 * Feeds the transit plan list with one row per plan in the search result. Each row lists the first
 * line boarded and every later transfer, each with its boarding and alighting stops. Rows reuse
 * their RouteViewHolder, and each row's text view carries its plan as a tag that
 * RouteItemClickListener uses to redraw the map.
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

class TransitRouteAdapter extends BaseAdapter {
	
	final StoreInBaiduMapActivity activity;

	private MKTransitRouteResult result;
	
	TransitRouteAdapter(StoreInBaiduMapActivity activity, MKTransitRouteResult res) {
		this.activity = activity;
		result = res;
	}

	@Override
	public int getCount() {
		return result.getNumPlan();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position rather than the plan, so the plan is passed through the
		// view tag instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteViewHolder holder;
		// Only newly inflated rows create a holder. Recycled rows reuse the holder stored in their
		// tag.
		if(convertView == null) {
			holder = new RouteViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_text, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_lvitem_route);
			convertView.setTag(holder);
		} else {
			holder = (RouteViewHolder)convertView.getTag();
		}

		MKTransitRoutePlan plan = result.getPlan(position);
		
		//获取换乘步骤
		MKLine line = plan.getLine(0);
		String strInfo = "";
		strInfo += "乘坐：" + line.getTitle();
		MKPoiInfo inStop = line.getGetOnStop();
		MKPoiInfo offStop = line.getGetOffStop();
		strInfo += "\n\t\t\t\t从" + inStop.name + "上车，在" + offStop.name + "下车";
		if (plan.getNumLines() > 0) {
			// Lines after the first are listed as transfers. For example, a plan with 3 lines
			// gives one boarding entry followed by two transfer entries.
			for (int i = 1 ; i < plan.getNumLines(); i++) {
				line = plan.getLine(i);
				strInfo += "\n换成：" + line.getTitle();
				inStop = line.getGetOnStop();
				offStop = line.getGetOffStop();
				strInfo += "\n\t\t\t\t从" + inStop.name + "上车，在" + offStop.name + "下车";
			}		
		}
		
		holder.nameView.setText(strInfo);
		// The plan is set on every call, because a recycled row may have shown a different plan
		// before.
		holder.nameView.setTag(plan);
		return convertView;
	}

}
