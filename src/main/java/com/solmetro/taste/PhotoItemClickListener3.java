package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener3 implements AdapterView.OnItemClickListener
{
    final MultiplePhotoActivity photoActivity;

    PhotoItemClickListener3(MultiplePhotoActivity multiplephotoactivity)
    {
        photoActivity = multiplephotoactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        photoActivity.photoAdapter.notifyDataSetChanged();
    }
}
