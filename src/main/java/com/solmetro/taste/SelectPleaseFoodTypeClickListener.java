/*
 * Click handler for the buttons of SelectPleaseFoodTypeActivity. Each of six view ids opens its
 * own activity through an explicit Intent, and any other id is ignored. The current activity is
 * not finished, so it stays below the new screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class SelectPleaseFoodTypeClickListener implements View.OnClickListener
{

    final SelectPleaseFoodTypeActivity activity;

    SelectPleaseFoodTypeClickListener(SelectPleaseFoodTypeActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view's id selects the target screen, which lets one listener instance serve
        // all the buttons.
        switch(v.getId()){
        case R.id.tv_selecttype_myaddin:
            Intent it = new Intent(activity,MyPleaseFoodInfoListActivity.class);
            activity.startActivity(it);
            break;
        case R.id.tv_selecttype_friendlist:
            Intent it4 = new Intent(activity,MyFriendListActivity.class);
            activity.startActivity(it4);
            break;
        case R.id.tv_selecttype_seekarround:
            Intent it1 = new Intent(activity,SeekArroundPFActivity.class);
            activity.startActivity(it1);
            break;
        case R.id.tv_selecttype_guess:
            Intent it2 = new Intent(activity,CaicaiwoshishuiActivity.class);
            activity.startActivity(it2);
            break;
        case R.id.tv_selecttype_friend:
            Intent it3 = new Intent(activity,StartFriendPleaseFoodActivity.class);
            activity.startActivity(it3);
            break;            
        case R.id.tv_selecttype_moshengren:
            Intent it5 = new Intent(activity,StartPleaseFoodStrangerActivity.class);
            activity.startActivity(it5);
            break;
        }
    }
}
