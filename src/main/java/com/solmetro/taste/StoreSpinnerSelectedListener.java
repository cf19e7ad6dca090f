/*
 * Applies the distance chosen in a spinner. The position indexes distanceOptions, so the spinner
 * rows must match that array in order and count. More data is then enabled on refreshList and the
 * filter is reapplied with true.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class StoreSpinnerSelectedListener implements AdapterView.OnItemSelectedListener
{

    final SeleteStoreActivity activity;

    StoreSpinnerSelectedListener(SeleteStoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        activity.distanceFilter = activity.distanceOptions[position];
        activity.refreshList.setHasMoreData(true);
        activity.applyFilter(true);
    }

    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }
}
