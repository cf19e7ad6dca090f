/*
 * Holds references to the image and text views of one store row, along with the owning activity.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder
{

    final SeleteStoreActivity activity;
    ImageView badge;
    TextView distanceText;
    TextView nameText;
    TextView addressText;
    TextView priceText;
    TextView ratingText;
    ImageView picture;
    ImageView iconView;
    ImageView logo;

    StoreViewHolder(SeleteStoreActivity storeActivity)
    {
        super();
        activity = storeActivity;
    }
}
