/*
 * Handles every button on the DDP detail screen by view id: show the picture, go back, play the
 * voice, report, chat and add a friend. It relies on state the activity has already loaded
 * (ddpRecord, isFriend, userId). It compares the record's userId with the logged-in user to block
 * chatting with or befriending oneself. Report results arrive later through the activity's
 * handler.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.solmetro.classes.AddFriendTask;
import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendDb;

class DDPInfoClickListener implements View.OnClickListener {
  final DDPInfoActivity activity;

  DDPInfoClickListener(DDPInfoActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.iv_ddpinfo_pic:
        Intent picIntent = new Intent(this.activity, ShowOnePicActivity.class);
        // The record reaches the picture screen through the app object, not through the intent.
        this.activity.app.setCurrentDdpInfo(this.activity.ddpRecord);
        this.activity.startActivity(picIntent);
        break;
      case R.id.ib_ddpinfofanhui:
        this.activity.finish();
        break;
      case R.id.ll_ddpinfo_play:
        this.activity.playVoice(this.activity.getVoicePath());
        break;
      case R.id.ll_ddpinfo_jubao:
        // The dialog is kept on the activity so the handler can dismiss it once the report result
        // (what 100 or 101) arrives.
        this.activity.holder = new CommentDialog(this.activity);
        // ReportReasonListener is given this listener so it can reach the activity.
        this.activity.holder.setCallback(new ReportReasonListener(this));
        this.activity.holder.show();
        // Stretch the report dialog to the full screen width
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        Window window = this.activity.holder.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = display.getWidth();
        this.activity.holder.getWindow().setAttributes(attributes);
        break;
      case R.id.ll_ddpinfo_chat:
        if(this.activity.app.getUserId() == this.activity.ddpRecord.userId) {
          Toast.makeText(this.activity, "不能和自己聊天", Toast.LENGTH_SHORT).show();
        } else {
          Intent chatIntent = new Intent(this.activity, FriendTalkActivity.class);
          // A friend's chat is opened by id alone. A non-friend needs a Contact, taken from the
          // local FriendDb or first inserted there.
          if(this.activity.isFriend) {
            this.activity.app.setCurrentListId(this.activity.ddpRecord.userId);
            this.activity.startActivity(chatIntent);
          } else {
            FriendDb friendDb = new FriendDb(this.activity);
            Contact contact = friendDb.getFriend(this.activity.ddpRecord.userId, this.activity.app.getUserId());
            if(contact == null) {
              // The new contact stores the record's userId, nick and url, the current user's id
              // and status 1, and is saved under the current user.
              contact = new Contact();
              contact.setUserId(this.activity.ddpRecord.userId);
              contact.setUrl(this.activity.ddpRecord.nick);
              contact.setTitle("");
              contact.setAddress(this.activity.ddpRecord.url);
              contact.setId(this.activity.app.getUserId());
              contact.setStatus(1);
              friendDb.insertContact(contact, this.activity.app.getUserId());
            }

            this.activity.app.setCurrentFriend(contact);
            // The chat is opened with the showTypeKey flag false and isFriend 0.
            chatIntent.putExtra(FriendTalkActivity.showTypeKey, false);
            chatIntent.putExtra("isFriend", 0);
            this.activity.startActivity(chatIntent);
          }
        }
        break;
      case R.id.ll_ddpinfo_addfriend:
        if(this.activity.app.getUserId() == this.activity.ddpRecord.userId) {
          Toast.makeText(this.activity, "不能添加自己为好友", Toast.LENGTH_SHORT).show();
        } else if(this.activity.isFriend) {
          Toast.makeText(this.activity, "你们已经是好友了", Toast.LENGTH_SHORT).show();
        } else {
          // Adding a friend runs as an AddFriendTask with the activity's userId.
          AddFriendTask task = new AddFriendTask(this.activity, this.activity.userId);
          task.execute(new Void[0]);
        }
    }

  }
}
