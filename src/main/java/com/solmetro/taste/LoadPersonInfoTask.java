/*
 * Loads the account and photos of one user, whose id is passed to execute(), while a spinner
 * dialog is shown. doInBackground fills the activity's personInfo and sorted photos, and replaces
 * the avatar URL with one fetched by the profile's phone number. onPostExecute then starts a
 * DistanceTask and binds the info, or shows a slow-network toast when no account came back.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.Collections;

@SuppressWarnings("rawtypes")
class LoadPersonInfoTask extends AsyncTask<Integer, Void, UserInfo>
{
    private final PersonDetailInfoActivity activity;
    
    LoadPersonInfoTask(PersonDetailInfoActivity activity)
    {
        this.activity = activity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("加载中,请稍等");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }
    
    @Override
    protected UserInfo doInBackground(Integer... userID)
    {
        ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
        activity.personInfo = client.getUserAccount(userID[0]);
        activity.photos = client.getPicturesFromPhotos(userID[0] + "");
        if (activity.photos != null)
        {
            Collections.sort(activity.photos, activity.personComparator);
        }
        if (activity.personInfo != null)
        {
            String url = client.getOldPic(activity.personInfo
                    .getProfile().getTel());
            // Every double quote is removed from the returned string before it is stored as the
            // avatar URL.
            activity.personInfo.setAvatarUrl(url.replace("\"", ""));
        }
        return activity.personInfo;
    }
    
    @Override
    protected void onPostExecute(UserInfo result)
    {
        activity.progressDialog.dismiss();
        if (activity.personInfo == null)
        {
            ChatUtil.showSlowNetworkToast(activity);
        }
        else
        {
            DistanceTask distanceTask = new DistanceTask(activity);
            distanceTask.execute();
            activity.bindPersonInfo();
        }
    }
}
