/*
 * Caches the row label for the three route adapters, which keep the holder in each recycled row's
 * tag.
 */
package com.solmetro.taste;

import android.widget.TextView;

class RouteViewHolder2
{
  TextView label;
  final StoreLuxianActivity activity;

  RouteViewHolder2(StoreLuxianActivity activity)
  {
    this.activity = activity;
  }
}
