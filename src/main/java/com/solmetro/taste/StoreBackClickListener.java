/*
 * Closes MutiSelectStoreActivity by calling finish on it whenever the view it is attached to is
 * clicked.
 */
package com.solmetro.taste;

import android.view.View;

class StoreBackClickListener
    implements android.view.View.OnClickListener
{
    final MutiSelectStoreActivity storeActivity;

    StoreBackClickListener(MutiSelectStoreActivity activity)
    {
        storeActivity = activity;
    }

    public void onClick(View view)
    {
        storeActivity.finish();
    }
}
