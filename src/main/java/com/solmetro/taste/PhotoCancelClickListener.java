/*
 * Finishes the photo activity passed in at construction whenever the view it listens to is
 * clicked.
 */
package com.solmetro.taste;

import android.view.View;

class PhotoCancelClickListener
    implements android.view.View.OnClickListener
{
    final MultiplePhotoActivity photoActivity;

    PhotoCancelClickListener(MultiplePhotoActivity activity)
    {
        photoActivity = activity;
    }

    public void onClick(View view)
    {
        // The clicked view is ignored, so any click ends the activity.
        photoActivity.finish();
    }
}
