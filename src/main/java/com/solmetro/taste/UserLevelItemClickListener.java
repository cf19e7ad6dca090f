/*
 * Saves the tapped level to the application through setLoginInfo and closes the level screen with
 * RESULT_OK. The Tag2 comes from the row label's tag, which UserLevelAdapter sets.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Tag2;

class UserLevelItemClickListener implements AdapterView.OnItemClickListener
{

    final SelectUserLevelActivity activity;

    UserLevelItemClickListener(SelectUserLevelActivity levelActivity)
    {
        super();
        activity = levelActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Tag2 tag = (Tag2)((TextView)view.findViewById(R.id.tv_lvitem_route)).getTag();
        activity.app.setLoginInfo(tag);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
