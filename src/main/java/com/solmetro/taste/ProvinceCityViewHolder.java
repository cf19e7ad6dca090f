/*
 * Holds the text label of one province or city row, so a recycled row needs no new findViewById.
 */
package com.solmetro.taste;

import android.widget.TextView;

class ProvinceCityViewHolder
{

    final ProvinceCityAdapter adapter;
    TextView label;

    ProvinceCityViewHolder(ProvinceCityAdapter cityAdapter)
    {
        super();
        adapter = cityAdapter;
    }
}
