/*
 * Click handler for the level screen that handles only the back button id, which closes the
 * activity; any other id does nothing.
 */
package com.solmetro.taste;

import android.view.View;

class UserLevelClickListener implements View.OnClickListener
{

    final SelectUserLevelActivity activity;

    UserLevelClickListener(SelectUserLevelActivity levelActivity)
    {
        super();
        activity = levelActivity;
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
        case R.id.ib_selectuserlevelfanhui:
            activity.finish();
            break;
        }
    }
}
