/*
 * Takes a result string and submits it as a comment on the current item. When the activity is
 * refreshing, it reuses the held emojiPanel profile with the new text. Otherwise it builds a new
 * profile from the item and the logged-in user, stamped with the current date and time.
 */
package com.solmetro.taste;

import com.solmetro.classes.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;

class CommentSubmitCallback implements ResultCallback2 {
    final MyStrangerPFInfoActivity activity;

    CommentSubmitCallback(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void onResult(String result) {
        UserProfile2 profile;
        if (this.activity.refreshing) {
            this.activity.emojiPanel.setNickname(result);
            profile = this.activity.emojiPanel;
        } else {
            profile = new UserProfile2();
            profile.setLevel(this.activity.pfInfo.getIndex());
            profile.setNickname(result);
            profile.setMobile(this.activity.app.getNickname());
            profile.setEmail(this.activity.app.getUserPicUrl());
            // Date goes into title and time of day into avatar as separate strings;
            // MessageListAdapter later joins them with a space to parse them.
            profile.setTitle(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            profile.setAvatar(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            profile.setPoints(this.activity.app.getUserId());
            profile.getAccount().setUserName(this.activity.app.getUsername());
        }
        new SubmitCommentTask(this.activity, profile).execute(new Void[0]);
    }
}
