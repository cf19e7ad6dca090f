package com.solmetro.taste;

import com.solmetro.classes.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;

class CommentSubmitCallback implements ResultCallback2 {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;

    CommentSubmitCallback(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
    }

    @Override
    public void onResult(String result) {
        UserProfile2 profile;
        // In edit mode the existing comment object is changed in place and sent as an update.
        // Otherwise a new comment is built for the current user.
        if (this.MyStrangerPFInfoActivity.refreshing) {
            this.MyStrangerPFInfoActivity.emojiPanel.setNickname(result);
            profile = this.MyStrangerPFInfoActivity.emojiPanel;
        } else {
            profile = new UserProfile2();
            profile.setLevel(this.MyStrangerPFInfoActivity.pfInfo.getIndex());
            profile.setNickname(result);
            profile.setMobile(this.MyStrangerPFInfoActivity.app.getNickname());
            profile.setEmail(this.MyStrangerPFInfoActivity.app.getUserPicUrl());
            // The date and the time go into separate fields, and MessageListAdapter joins them
            // again for display.
            profile.setTitle(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            profile.setAvatar(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            profile.setPoints(this.MyStrangerPFInfoActivity.app.getUserId());
            profile.getAccount().setUserName(this.MyStrangerPFInfoActivity.app.getUsername());
        }
        // SubmitCommentTask reads the refreshing flag again to choose between add and update.
        new SubmitCommentTask(this.MyStrangerPFInfoActivity, profile).execute(new Void[0]);
    }
}
