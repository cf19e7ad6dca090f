package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class StoreSpinnerSelectedListener implements AdapterView.OnItemSelectedListener
{

    final SeleteStoreActivity activity;

    StoreSpinnerSelectedListener(SeleteStoreActivity seletestoreactivity)
    {
        super();
        activity = seletestoreactivity;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes distanceOptions, so the spinner must not have more entries than
        // that array.
        activity.distanceFilter = activity.distanceOptions[i];
        // A new distance allows paging again before the list is rebuilt.
        activity.refreshList.setHasMoreData(true);
        activity.applyFilter(true);
    }

    @Override
    public void onNothingSelected(AdapterView adapterview)
    {
    }
}
