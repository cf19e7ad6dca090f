/*
 * Whenever the album reports a new selected count, replaces confirmButton's text with a fixed
 * prefix followed by the count in parentheses, e.g. a count of 3 ends in "(3)".
 */
package com.solmetro.taste;

class PhotoSelectCountListener
    implements com.solmetro.album.SelectCountListener
{
    final MultiplePhotoActivity photoActivity;

    PhotoSelectCountListener(MultiplePhotoActivity activity)
    {
        photoActivity = activity;
    }

    @Override
    public void onCountChanged(int i)
    {
        photoActivity.confirmButton.setText((new StringBuilder()).append("\u5B8C\u6210(").append(i).append(")").toString());
    }
}
