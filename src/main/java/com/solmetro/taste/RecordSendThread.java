/*
 * Sends one record through ApiClient.postAddMoney and reports the result to AddMoneyActivity's
 * handler; it must be started with start() so the call runs off the calling thread. The record is
 * a FriendInfo whose fields carry other data: the recipient as friend name, the content as tel,
 * the date (yyyy-MM-dd) and time (HH:mm:ss) as image URL and custom id, and the user id as type.
 */
package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.FriendInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

class RecordSendThread extends Thread {
    final AddMoneyActivity activity;
    private String content;
    private String recipient;

    RecordSendThread(AddMoneyActivity activity,
                     String content, String recipient) {
        super();
        this.activity = activity;
        this.content = content;
        this.recipient = recipient;
    }

    @Override
    public void run() {
        FriendInfo model = new FriendInfo();
        model.setFriendName(recipient);
        model.setTel(content);

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        model.setImgUrl(sdf.format(new Date(System.currentTimeMillis())));
        sdf = new SimpleDateFormat("HH:mm:ss");
        model.setCustomId(sdf.format(new Date(System.currentTimeMillis())));
        model.setNickname("");
        model.setUserId(0);
        model.setGroupId(0);
        model.setType(activity.app.getUserId());

        ApiClient client = new ApiClient();
        boolean success = client.postAddMoney(model);
        // 发送交易结果
        Message msg = activity.handler.obtainMessage();
        if (!success) {
            msg.what = 1;
            msg.sendToTarget();
        } else {
            msg.what = 2;
            msg.sendToTarget();
        }
    }
}
