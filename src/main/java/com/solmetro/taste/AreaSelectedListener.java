/*
 * Reacts to district spinner selections. While the activity's selectedIndex is 0, it reads the
 * AreaInfo tagged on the selected row, stores its id as districtFilter and calls a(true, 0L) on
 * refreshList. Otherwise it only sets selectedIndex to 1.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AreaSelectedListener implements AdapterView.OnItemSelectedListener
{

    final AreaLoadTask loader;

    AreaSelectedListener(AreaLoadTask task)
    {
        super();
        loader = task;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        if(loader.activity.selectedIndex == 0)
        {
            AreaInfo area = (AreaInfo)((TextView)view.findViewById(R.id.tv_showfoodstyle)).getTag();
            loader.activity.districtFilter = area.getId();
            loader.activity.refreshList.a(true, 0L);
        } else
        {
            loader.activity.selectedIndex = 1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }
}
