/*
 * On confirm, copies the selected paths from the photo adapter's selectedMap into PhotoCache.paths
 * until the cache holds maxSelectCount entries. It then clears PhotoCache.needsReset and closes
 * MultiplePhotoActivity.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.util.PhotoCache;

import java.util.ArrayList;
import java.util.Iterator;

class PhotoConfirmClickListener
    implements android.view.View.OnClickListener
{
    final MultiplePhotoActivity photoActivity;

    PhotoConfirmClickListener(MultiplePhotoActivity activity)
    {
        photoActivity = activity;
    }

    public void onClick(View view)
    {
        ArrayList arraylist = new ArrayList();
        String s;
        // Takes a snapshot of the map's values into a list before the cap is applied.
        for(Iterator iterator = photoActivity.photoAdapter.selectedMap.values().iterator(); iterator.hasNext(); arraylist.add(s))
            s = (String)iterator.next();

        if(PhotoCache.needsReset)
            PhotoCache.needsReset = false;
        // Paths beyond the cap are dropped, e.g. with a cap of 9 and 7 already cached, only the
        // first 2 selected paths are added.
        for(int i = 0; i < arraylist.size(); i++)
            if(PhotoCache.paths.size() < MultiplePhotoActivity.maxSelectCount)
                PhotoCache.paths.add((String)arraylist.get(i));

        photoActivity.finish();
    }
}
