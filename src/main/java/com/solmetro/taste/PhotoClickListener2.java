/*
 * Opens a full-size viewer for a tapped chat photo. The tapped image's tag is its ListItem, set by
 * ChatMessageAdapter, and the title is split on commas to choose the screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

import com.solmetro.classes.ListItem;

import java.util.ArrayList;

class PhotoClickListener2 implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    PhotoClickListener2(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ListItem message = (ListItem) v.getTag();
        String photoPath = message.getTitle();
        String[] photoArray = photoPath.split(",");
        FriendTalkActivity activity = adapter.activity;
        // With three or more fields, BigPhotoActivity gets field 2 as the only "as_pic_name" entry
        // and field 0 as the only "as_img_name" entry; for example "a.jpg,b,c.jpg" passes c.jpg
        // and a.jpg.
        if (2 < photoArray.length) {
            Intent showHugeImageIntent = new Intent(activity,
                    BigPhotoActivity.class);
            ArrayList<String> picPathList = new ArrayList<String>();
            picPathList.add(photoArray[2]);
            showHugeImageIntent.putStringArrayListExtra("as_pic_name",
                    picPathList);
            ArrayList<String> imgPathList = new ArrayList<String>();
            imgPathList.add(photoArray[0]);
            showHugeImageIntent.putStringArrayListExtra("as_img_name",
                    imgPathList);
            adapter.activity.startActivity(showHugeImageIntent);
        } else {
            Intent showHugeImageIntent = new Intent(activity,
                    ShowOnePicActivity.class);
            showHugeImageIntent.putExtra(
                    ShowOnePicActivity.EXTRA_SHOW_TYPE,
                    ShowOnePicActivity.TYPE_LOCAL_PATH);
            showHugeImageIntent.putExtra(
                    ShowOnePicActivity.EXTRA_PICTURE_PATH,
                    photoArray[0]);
            adapter.activity.startActivity(showHugeImageIntent);
        }
    }
}
