/*
 * Fetches all user levels into the activity's levels field on a background thread. On the UI
 * thread it then calls ChatUtil.showNetworkErrorToast when that field is null, or otherwise binds
 * the levels to levelList through a new UserLevelAdapter.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class UserLevelLoadTask extends AsyncTask<Void, Void, Void>
{

    final SelectUserLevelActivity activity;

    UserLevelLoadTask(SelectUserLevelActivity levelActivity)
    {
        super();
        activity = levelActivity;
    }

    @Override
    protected Void doInBackground(Void params[])
    {
        activity.levels = (new ServiceClient()).listAllUserLevels();
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        if(activity.levels == null)
        {
            ChatUtil.showNetworkErrorToast(activity);
        } else
        {
            UserLevelAdapter adapter = new UserLevelAdapter(activity, activity.levels);
            activity.levelList.setAdapter(adapter);
        }
    }
}
