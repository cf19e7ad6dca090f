/*
 * Shows the dialog's merged selection rows, one per entry in the list it shares with the dialog.
 * Each row shows the title with its people range, the page count, and a radio state taken from the
 * item's loading flag. Level-1 items also show a minimum spend taken from the rank.
 */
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

  SiteInfoAdapter(SiteInfoDialog dialog, Context context, List array)
  {
    this.dialog = dialog;
    this.context = context;
    this.items = array;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    // Returns the position, not the item. The click listener gets the item from the name view's
    // tag instead.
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
    PagedListState item = (PagedListState)this.items.get(position);
    SiteInfoViewHolder s;
    if (convertView == null)
    {
      s = new SiteInfoViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.lv_item_siteinfo, null);
      s.nameView = ((TextView)convertView.findViewById(R.id.tv_dialogsiteinfo_name));
      s.numView = ((TextView)convertView.findViewById(R.id.tv_dialogsiteinfo_num));
      s.minCostView = ((TextView)convertView.findViewById(R.id.tv_dialogsiteinfo_mincost));
      s.checkBox = ((RadioButton)convertView.findViewById(R.id.rb_dialogsiteinfo_check));
      convertView.setTag(s);
    }
    else
    {
      s = (SiteInfoViewHolder)convertView.getTag();
    }
    s.nameView.setText(item.getPaginator().getTitle()+"("+item.getPaginator().getSubtitle()+")");
    s.numView.setText(String.valueOf(item.getPage())+"张");
    // The item is tagged on the name view so the click listener can mark it selected without a
    // list lookup.
    s.nameView.setTag(item);
    s.checkBox.setChecked(item.isLoading());
    if(item.getPaginator().getLevel()==1){
        s.minCostView.setText("最底消费"+item.getPaginator().getRank());
    }else{
        s.minCostView.setText("");
    }
    return convertView;
  }
}
