package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.PagedListState;

class SiteItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SiteInfoDialog dialog;

  SiteItemClickListener(SiteInfoDialog paramSiteInfoDialog)
  {
    dialog = paramSiteInfoDialog;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (this.dialog.selectedIndex != -1)
      ((PagedListState)this.dialog.selections.get(this.dialog.selectedIndex)).setLoading(false);
    this.dialog.selectedIndex = paramInt;
     ((PagedListState)((TextView)paramView.findViewById(R.id.tv_dialogsiteinfo_name)).getTag()).setLoading(true);
    this.dialog.adapter.notifyDataSetChanged();
  }
}
