/*
 * Sends a friend request to the person shown on the detail screen. The constructor opens a spinner
 * dialog before execute(). doInBackground registers the request with addUnsureMessage and, only
 * when that returns 1, pushes a chat message announcing it. onPostExecute closes the dialog and
 * picks a centred toast by result code: 1 sent, 0 already friends, 2 failed.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.ImageMeta;

import java.util.Date;

class FriendRequestTask extends AsyncTask<Void, Void, Integer>
{
    private final PersonDetailInfoActivity activity;
    
    FriendRequestTask(PersonDetailInfoActivity activity)
    {
        this.activity = activity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("发送请求...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        
        activity.progressDialog.show();
    }
    
    @Override
    protected Integer doInBackground(Void... params)
    {
        ApiClient client = new ApiClient();
        
        // The request travels in an ImageMeta whose path holds a fixed label, whose width holds
        // the sender's id and whose height holds the target's id.
        ImageMeta requestMeta = new ImageMeta();
        requestMeta.setPath("添加好友请求");
        requestMeta.setWidth(activity.app.getUserId());
        requestMeta.setHeight(activity.personInfo.getUserId());
        int result = client.addUnsureMessage(requestMeta);
        if (result == 1)
        {
            // 成功后发出请求内容
            ChatMessage2 msg = new ChatMessage2();
            // The content joins the request text, the sender id and a trailing 0 with the .split.
            // marker, so for sender id 42 it ends in .split.42.split.0.
            msg.content = activity.app.getNickname() + " 请求添加你为好友" + ".split." + activity.app.getUserId() + ".split.0";
            // date[1] needs dateFormat to put a space between the date and the time.
            String date[] = activity.dateFormat.format(new Date()).split(" ");
            msg.date = date[0];
            msg.time = date[1];
            msg.isPush = 1;
            msg.tokenId = activity.app.getUsername();
            msg.type = "添加好友";
            msg.tokenCustom = activity.personInfo.getUserId() + "";
            client.pushMessage(msg);
        }
        return result;
    }
    
    @Override
    protected void onPostExecute(Integer result)
    {
        activity.progressDialog.dismiss();
        Toast requestTips = null;
        if (result == 1)
        {
            requestTips = Toast.makeText(activity, "已发送，等待对方回应", Toast.LENGTH_SHORT);
        }
        else if (result == 0)
        {
            requestTips = Toast.makeText(activity, "对方已经是你的好友，请刷新你的好友列表", Toast.LENGTH_SHORT);
        }
        else if (result == 2)
        {
            requestTips = Toast.makeText(activity, "发送失败，请重试", Toast.LENGTH_SHORT);
        }
        requestTips.setGravity(Gravity.CENTER, 0, 0);
        requestTips.show();
    }
}
