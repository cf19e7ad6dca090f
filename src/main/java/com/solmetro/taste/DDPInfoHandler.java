/*
 * Applies background results to the DDP detail screen on the UI thread, first closing any progress
 * dialog that is showing. The what code picks the case. 0 is a network error. 1 is a loaded
 * record, which fills in the nick, age, sex badge, avatar, picture, voice row and voice length. 2
 * and 3 are send success or failure. 100 and 101 are report success or failure, which also close
 * the report dialog.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.ToastUtil;

class DDPInfoHandler extends Handler {
  final DDPInfoActivity activity;

  DDPInfoHandler(DDPInfoActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message message) {
    if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
      this.activity.progressDialog.dismiss();
    }

    if(message.what == 0) {
      Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    } else if(message.what == 1) {
      this.activity.nickTextView.setText(this.activity.ddpRecord.nick);
      // Both the text "false" and an empty string mean there is no voice, so the play row is
      // hidden.
      if(!this.activity.ddpRecord.voiceContent.equals("false") && !this.activity.ddpRecord.voiceContent.equals("")) {
        this.activity.playLayout.setVisibility(View.VISIBLE);
      } else {
        this.activity.playLayout.setVisibility(View.GONE);
      }

      // The same rule applies to the picture. With none, the image view is taken out of the
      // layout.
      if(!this.activity.ddpRecord.imgContent.equals("false") && !this.activity.ddpRecord.imgContent.equals("")) {
        this.activity.thumbLoader.displayImage(this.activity.ddpRecord.imgContent, this.activity.picImageView);
      } else {
        this.activity.picImageView.setVisibility(View.GONE);
      }

      this.activity.ageTextView.setText(this.activity.ddpRecord.myAge + "岁");
      // sex 1 picks the boy icon and background. Any other value picks the girl ones.
      if(this.activity.ddpRecord.sex == 1) {
        this.activity.sexImageView.setImageResource(R.drawable.fujinpf_boy);
        this.activity.sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);
      } else {
        this.activity.sexImageView.setImageResource(R.drawable.fujinpf_girl);
        this.activity.sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);
      }

      this.activity.imageLoader.loadImage(this.activity.ddpRecord.url, this.activity.avatarImageView, false);

      try {
        // A MediaPlayer is prepared to read the clip's length. getDuration is in milliseconds and
        // the cast drops the fraction, so 4500 ms shows "4s".
        this.activity.player = new MediaPlayer();
        this.activity.player.setDataSource(this.activity.getVoicePath());
        this.activity.player.prepare();
        int seconds = (int)((double)this.activity.player.getDuration() / 1000.0D);
        this.activity.playTextView.setText(seconds + "s");
      } catch (Exception e) {
        // Any failure while preparing leaves the length text as it was.
        e.printStackTrace();
      }
    } else if(message.what == 2) {
      Toast.makeText(this.activity, "发送成功", Toast.LENGTH_SHORT).show();
    } else if(message.what == 3) {
      Toast.makeText(this.activity, "发送不成功", Toast.LENGTH_SHORT).show();
    } else if(message.what == 100) {
      this.activity.progressDialog.dismiss();
      // holder is the report dialog that DDPInfoClickListener created.
      this.activity.holder.dismiss();
      ToastUtil.showToast(this.activity, "举报成功");
    } else if(message.what == 101) {
      this.activity.progressDialog.dismiss();
      this.activity.holder.dismiss();
      ToastUtil.showToast(this.activity, "举报不成功");
    }

  }
}
