/*
 * A tap on a photo grid item only asks photoActivity.photoAdapter to redraw, so every visible cell
 * is rebound from the adapter.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener3 implements AdapterView.OnItemClickListener
{
    final MultiplePhotoActivity photoActivity;

    PhotoItemClickListener3(MultiplePhotoActivity photoActivity)
    {
        this.photoActivity = photoActivity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        photoActivity.photoAdapter.notifyDataSetChanged();
    }
}
