/*
 * Receives messages from ResultPollThread; for what code 1 it treats msg.obj as a UserInfo and
 * copies it into the application through fillAppFromUser, ignoring all other codes.
 */
package com.solmetro.classes;

import android.os.Handler;
import android.os.Message;

import com.solmetro.taste.GerenzhongxinActivity;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.UserInfo;

class PollHandler extends Handler   {
    final ResultPollThread owner;
    PollHandler(ResultPollThread owner) {
        this.owner = owner;
    }

    @Override    public void handleMessage(Message msg) {
        if (msg.what == 1)
            GerenzhongxinActivity.fillAppFromUser(GoodTasteApplication.getInstance(), (UserInfo)msg.obj);
    }
}
