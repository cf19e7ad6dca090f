package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solmetro.classes.PagedListState;

import java.util.List;

class SiteInfoAdapter extends BaseAdapter
{
  final SiteInfoDialog dialog;
  Context context;
  List items;

  SiteInfoAdapter(SiteInfoDialog paramSiteInfoDialog, Context paramContext, List array)
  {
    this.dialog = paramSiteInfoDialog;
    this.context = paramContext;
    this.items = array;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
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
    PagedListState localPagedListState = (PagedListState)this.items.get(paramInt);
    SiteInfoViewHolder s;
    if (paramView == null)
    {
      s = new SiteInfoViewHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.lv_item_siteinfo, null);
      s.nameView = ((TextView)paramView.findViewById(R.id.tv_dialogsiteinfo_name));
      s.numView = ((TextView)paramView.findViewById(R.id.tv_dialogsiteinfo_num));
      s.minCostView = ((TextView)paramView.findViewById(R.id.tv_dialogsiteinfo_mincost));
      s.checkBox = ((RadioButton)paramView.findViewById(R.id.rb_dialogsiteinfo_check));
      paramView.setTag(s);
    }
    else
    {
      s = (SiteInfoViewHolder)paramView.getTag();
    }
    s.nameView.setText(localPagedListState.getPaginator().getTitle()+"("+localPagedListState.getPaginator().getSubtitle()+")");
    s.numView.setText(String.valueOf(localPagedListState.getPage())+"张");
    s.nameView.setTag(localPagedListState);
    s.checkBox.setChecked(localPagedListState.isLoading());
    if(localPagedListState.getPaginator().getLevel()==1){
        s.minCostView.setText("最底消费"+localPagedListState.getPaginator().getRank());
    }else{
        s.minCostView.setText("");
    }
    return paramView;
  }
}
