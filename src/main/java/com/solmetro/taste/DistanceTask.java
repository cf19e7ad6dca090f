/*
 * Loads a person's photos off the UI thread and, for anyone other than the signed-in user, the
 * distance to them. doInBackground stores the sorted photo list and a distance label in fields of
 * the detail activity. onPostExecute then binds the photos, or shows a slow-network toast when
 * neither photos nor a nonzero distance came back.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.math.BigDecimal;
import java.util.Collections;

class DistanceTask extends AsyncTask<Void, Void, Boolean>
{
    private final PersonDetailInfoActivity activity;
    
    DistanceTask(PersonDetailInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    protected Boolean doInBackground(Void... params)
    {
        ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
        activity.photos = client.getPicturesFromPhotos(activity.personId + "");
        double distance = 0;
        // Viewing one's own profile skips the distance call, which leaves distance at 0 and
        // distanceText unchanged.
        if (activity.personId != activity.app.getUserId())
        {
            distance = client.getUserDistanceFromMe(activity.personId + "",
                    activity.app.getLatitude() + "", activity.app.getLongitude() + "");
            // The checks run from widest to narrowest, so the last match wins: 250 gives "0.3km"
            // and 50 gives "0.1km".
            if (distance <= 1000)
            {
                activity.distanceText = "1km";
            }
            if (distance < 800)
            {
                activity.distanceText = "0.8km";
            }
            if (distance < 500)
            {
                activity.distanceText = "0.5km";
            }
            if (distance < 300)
            {
                activity.distanceText = "0.3km";
            }
            if (distance < 100)
            {
                activity.distanceText = "0.1km";
            }
            // Above 1000 the value is divided by 1000 and truncated, keeping one decimal up to
            // 2000 and none beyond: 1560 gives 1.5km, 2000 gives 2.0km and 2560 gives 2km.
            if (distance > 1000)
            {
                int lvl = 1;
                if (distance > 2000)
                {
                    lvl = 0;
                }
                BigDecimal b = new BigDecimal(distance / 1000).setScale(lvl,
                        BigDecimal.ROUND_DOWN);
                activity.distanceText = b + "km";
            }
        }
        if (activity.photos != null)
        {
            Collections.sort(activity.photos, activity.personComparator);
            return true;
        }
        else if (distance != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
        
    }
    
    @Override
    protected void onPostExecute(Boolean success)
    {
        if (!success)
        {
            ChatUtil.showSlowNetworkToast(activity);
        }
        else
        {
            activity.bindPhotos();
        }
    }
}
