/*
 * Keeps one row selected. It clears the loading flag on the previously chosen row, records the
 * tapped position, sets the flag on the tapped row's item taken from its name-view tag, and
 * redraws so the radio buttons match.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.PagedListState;

class SiteItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SiteInfoDialog dialog;

  SiteItemClickListener(SiteInfoDialog siteInfoDialog)
  {
    dialog = siteInfoDialog;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if (this.dialog.selectedIndex != -1)
      ((PagedListState)this.dialog.selections.get(this.dialog.selectedIndex)).setLoading(false);
    this.dialog.selectedIndex = position;
     ((PagedListState)((TextView)view.findViewById(R.id.tv_dialogsiteinfo_name)).getTag()).setLoading(true);
    this.dialog.adapter.notifyDataSetChanged();
  }
}
