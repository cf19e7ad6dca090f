/*
 * Handles a tap in the province/city list in two steps. At the province level it records the
 * chosen province on provinceButton and starts a ProvinceCityLoadTask for that province's cities.
 * At the city level it hands the chosen city and the tagged province to the application object,
 * then closes the picker with RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Notice;

class SelectProvinceCityItemClickListener implements AdapterView.OnItemClickListener
{

    final SelectProvniceAndCityActivity activity;

    SelectProvinceCityItemClickListener(SelectProvniceAndCityActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(activity.atProvinceLevel)
        {
            // The flag is cleared before the task is built, because the task reads it to decide
            // that cities must be loaded.
            activity.atProvinceLevel = false;
            Notice notice = (Notice)((TextView)view.findViewById(R.id.tv_lvitem_route)).getTag();
            activity.provinceButton.setText(notice.getText());
            activity.provinceButton.setTag(notice);
            (new ProvinceCityLoadTask(activity)).execute(new Void[0]);
        } else
        {
            ShopInfo city = (ShopInfo)((TextView)view.findViewById(R.id.tv_lvitem_route)).getTag();
            // isVisible decides which pair of application setters receives the city and province.
            if(activity.app.isVisible())
            {
                activity.app.setTempCity(city);
                activity.app.setFriendGroup((Notice)activity.provinceButton.getTag());
            } else
            {
                activity.app.setSelectedCity(city);
                activity.app.setSecondGroup((Notice)activity.provinceButton.getTag());
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
