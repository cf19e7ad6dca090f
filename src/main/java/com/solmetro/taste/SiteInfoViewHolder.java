/*
 * Caches one selection row's views so recycled rows skip the view lookups.
 */
package com.solmetro.taste;

import android.widget.RadioButton;
import android.widget.TextView;

class SiteInfoViewHolder
{
  final SiteInfoAdapter adapter;
  RadioButton checkBox;
  TextView minCostView;
  TextView nameView;
  TextView numView;

  SiteInfoViewHolder(SiteInfoAdapter siteInfoAdapter)
  {
      adapter=siteInfoAdapter;
  }
}
