/*
 * Handles the picker's two buttons. The back button closes the activity. The province button
 * clears the chosen province, returns to the province level and starts a ProvinceCityLoadTask,
 * which reuses provinces that are already loaded.
 */
package com.solmetro.taste;

import android.view.View;

class SelectProvinceClickListener implements View.OnClickListener
{

    final SelectProvniceAndCityActivity activity;

    SelectProvinceClickListener(SelectProvniceAndCityActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
        case R.id.ib_selectpcfanhui:
            activity.finish();
            break;
        case R.id.tv_selectpc_provice:
            activity.provinceButton.setTag(null);
            activity.atProvinceLevel = true;
            activity.provinceButton.setText("");
            (new ProvinceCityLoadTask(activity)).execute(new Void[0]);
            break;
        }
    }
}
