/*
 * Caches one card row's image, buttons and count text so recycled rows skip the view lookups.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class DianJinCardViewHolder
{
  final DianJinCardAdapter adapter;
  ImageView cardImage;
  ImageView reduceButton;
  ImageView addButton;
  TextView sumView;

  DianJinCardViewHolder(DianJinCardAdapter cardAdapter){
      adapter= cardAdapter;
  }
}
