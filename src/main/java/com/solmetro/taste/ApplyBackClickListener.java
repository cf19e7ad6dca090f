/*
 * Closes MyApplypfListActivity by calling finish on it whenever the view it is attached to is
 * clicked.
 */
package com.solmetro.taste;

import android.view.View;

class ApplyBackClickListener
    implements android.view.View.OnClickListener
{
    final MyApplypfListActivity applyActivity;

    ApplyBackClickListener(MyApplypfListActivity activity)
    {
        applyActivity = activity;
    }

    public void onClick(View view)
    {
        applyActivity.finish();
    }
}
