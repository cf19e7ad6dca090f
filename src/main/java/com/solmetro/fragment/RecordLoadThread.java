/*
 * Loads the logged-in user's account off the calling thread and reports through
 * owner.messageHandler. Message what 1 carries the account's birthplace in obj, after the UserInfo
 * has been stored in the app. What 2 means not logged in or no account returned, and what 3 means
 * the user id was -1.
 */
package com.solmetro.fragment;

import android.os.Message;

import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.UserInfo;

class RecordLoadThread extends Thread
{
    final PhoneRecordsFragment owner;

    RecordLoadThread(PhoneRecordsFragment dialFragment)
    {
        super();
        owner = dialFragment;
    }

    @Override
    public void run()
    {
        if (owner.app.isLoggedIn())
        {
            //在子线程中加载用户信息
            ServiceClient serviceClient = new ServiceClient();
            UserInfo userInfo = serviceClient.getUserAccount(owner.app.getUserId());
            Message message = owner.messageHandler.obtainMessage();
            if (owner.app.getUserId() == -1)
            {
                message.what = 3;
                message.sendToTarget();
            }
            //用户信息为空
            else if (userInfo == null)
            {
                message.what = 2;

                message.sendToTarget();
            } else
            {
                // The UserInfo is stored on the app before the message is sent, so the handler can
                // read it from there.
                owner.app.setUserInfo(userInfo);
                message.what = 1;
                message.obj = userInfo.getBirthplace();
                message.sendToTarget();
            }
        } else
        {
            Message message = owner.messageHandler.obtainMessage();
            message.what = 2;
            message.sendToTarget();
        }
    }
}
