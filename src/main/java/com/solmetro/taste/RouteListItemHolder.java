/*
 * Pairs a row's TextView with the CaicaiListAdapter given at construction.
 */
package com.solmetro.taste;

import android.widget.TextView;

class RouteListItemHolder
{
  TextView label;
  final CaicaiListAdapter adapter;

  RouteListItemHolder(CaicaiListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
