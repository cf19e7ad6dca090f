package com.solmetro.taste;

import android.view.View;

class ApplyBackClickListener
    implements android.view.View.OnClickListener
{
    final MyApplypfListActivity applyActivity;

    ApplyBackClickListener(MyApplypfListActivity myapplypflistactivity)
    {
        applyActivity = myapplypflistactivity;
    }

    public void onClick(View view)
    {
        applyActivity.finish();
    }
}
