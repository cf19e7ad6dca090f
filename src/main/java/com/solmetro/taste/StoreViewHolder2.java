/*
 * Holds the views of one list_item row, so StoreListAdapter3 can rebind a recycled row from its
 * tag without calling findViewById again.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder2
{

    ImageView dishImage;
    ImageView hezhuoImage;
    TextView dishNameText;
    ImageView fanImage;
    ImageView huiImage;
    TextView likeText;
    TextView perCapitaText;
    TextView addressText;
    TextView distanceText;
    final StoreListAdapter3 adapter;

    StoreViewHolder2(StoreListAdapter3 adapter)
    {
        this.adapter = adapter;
    }
}
