package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmetro.classes.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles every clickable view on the stranger detail screen, dispatching on the view id.
 */
class StrangerClickListener2 implements View.OnClickListener {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;

    StrangerClickListener2(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        UserProfile2 profile;
        switch (v.getId()) {
            case R.id.iv_pfinfofanhui:
                this.MyStrangerPFInfoActivity.finish();
                return;
            case R.id.bt_pfinfoshenqing:
                intent = new Intent(this.MyStrangerPFInfoActivity, PfAnswerlistActivity.class);
                if (this.MyStrangerPFInfoActivity.pfInfo.getMisses() == 1) {
                    // The extra is added only for friend items, so the receiver must handle it
                    // being absent.
                    intent.putExtra("MyfriendPF", 1);
                }
                this.MyStrangerPFInfoActivity.startActivity(intent);
                return;
            case R.id.ll_mypfinfo_order:
                // With the store already loaded, this posts the same code the loader thread would
                // send, so the handler has a single path.
                if (this.MyStrangerPFInfoActivity.storeInfo != null) {
                    this.MyStrangerPFInfoActivity.handler.sendEmptyMessage(3);
                    return;
                }
                // The dialog is created before the thread starts, so the handler can dismiss it.
                this.MyStrangerPFInfoActivity.progressDialog = new ProgressDialog(this.MyStrangerPFInfoActivity);
                this.MyStrangerPFInfoActivity.progressDialog.setCanceledOnTouchOutside(false);
                this.MyStrangerPFInfoActivity.progressDialog.setProgressStyle(0);
                this.MyStrangerPFInfoActivity.progressDialog.setMessage(this.MyStrangerPFInfoActivity.getResources().getString(R.string.waiting));
                this.MyStrangerPFInfoActivity.progressDialog.show();
                new LoadStrangerInfoThread(this).start();
                return;
            case R.id.ll_mypfinfo_pinglun:
                // Opening the reply box always switches to adding a new comment, not editing one.
                this.MyStrangerPFInfoActivity.refreshing = false;
                this.MyStrangerPFInfoActivity.replyLayout.setVisibility(View.VISIBLE);
                this.MyStrangerPFInfoActivity.replyInput.requestFocus();
                ((InputMethodManager) this.MyStrangerPFInfoActivity.getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.tv_replaySend:
                this.MyStrangerPFInfoActivity.facePager.setVisibility(View.GONE);
                // In edit mode the selected comment is changed in place. Otherwise a new comment
                // is built for the current user.
                if (this.MyStrangerPFInfoActivity.refreshing) {
                    this.MyStrangerPFInfoActivity.emojiPanel.setNickname(this.MyStrangerPFInfoActivity.replyInput.getText().toString().trim());
                    profile = this.MyStrangerPFInfoActivity.emojiPanel;
                } else {
                    profile = new UserProfile2();
                    profile.setLevel(this.MyStrangerPFInfoActivity.pfInfo.getIndex());
                    profile.setNickname(this.MyStrangerPFInfoActivity.replyInput.getText().toString().trim());
                    profile.setMobile(this.MyStrangerPFInfoActivity.app.getNickname());
                    profile.setEmail(this.MyStrangerPFInfoActivity.app.getUserPicUrl());
                    // The date and the time go into separate fields, which MessageListAdapter
                    // parses and joins.
                    profile.setTitle(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    profile.setAvatar(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                    profile.setPoints(this.MyStrangerPFInfoActivity.app.getUserId());
                    profile.getAccount().setUserName(this.MyStrangerPFInfoActivity.app.getUsername());
                }
                new SubmitCommentTask(this.MyStrangerPFInfoActivity, profile).execute(new Void[0]);
                // The input is cleared and the box hidden right away, without waiting for the
                // submit result.
                this.MyStrangerPFInfoActivity.replyInput.setText("");
                this.MyStrangerPFInfoActivity.replyLayout.setVisibility(View.GONE);
                return;
            case R.id.et_replayContent:
                this.MyStrangerPFInfoActivity.facePager.setVisibility(View.GONE);
                return;
            // The face panel and the soft keyboard are kept mutually exclusive: showing one hides
            // the other.
            case R.id.iv_face:
                InputMethodManager imm = (InputMethodManager) this.MyStrangerPFInfoActivity.getSystemService("input_method");
                if (this.MyStrangerPFInfoActivity.facePager.isShown()) {
                    this.MyStrangerPFInfoActivity.facePager.setVisibility(View.GONE);
                    // Flag 2 is SHOW_FORCED.
                    imm.showSoftInput(this.MyStrangerPFInfoActivity.replyInput, 2);
                    return;
                }
                this.MyStrangerPFInfoActivity.facePager.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return;
            case R.id.tv_lvheader_pfinfo_storename:
                // Same caching as the order case, but with code 4.
                if (this.MyStrangerPFInfoActivity.storeInfo != null) {
                    this.MyStrangerPFInfoActivity.handler.sendEmptyMessage(4);
                    return;
                }
                this.MyStrangerPFInfoActivity.progressDialog = new ProgressDialog(this.MyStrangerPFInfoActivity);
                this.MyStrangerPFInfoActivity.progressDialog.setCanceledOnTouchOutside(false);
                this.MyStrangerPFInfoActivity.progressDialog.setProgressStyle(0);
                this.MyStrangerPFInfoActivity.progressDialog.setMessage(this.MyStrangerPFInfoActivity.getResources().getString(R.string.waiting));
                this.MyStrangerPFInfoActivity.progressDialog.show();
                new LoadStoreInfoThread(this).start();
                return;
            case R.id.tv_lvheader_pfinfo_address:
                // Same caching as the order case, but with code 6.
                if (this.MyStrangerPFInfoActivity.storeInfo != null) {
                    this.MyStrangerPFInfoActivity.handler.sendEmptyMessage(6);
                    return;
                }
                this.MyStrangerPFInfoActivity.progressDialog = new ProgressDialog(this.MyStrangerPFInfoActivity);
                this.MyStrangerPFInfoActivity.progressDialog.setCanceledOnTouchOutside(false);
                this.MyStrangerPFInfoActivity.progressDialog.setProgressStyle(0);
                this.MyStrangerPFInfoActivity.progressDialog.setMessage(this.MyStrangerPFInfoActivity.getResources().getString(R.string.waiting));
                this.MyStrangerPFInfoActivity.progressDialog.show();
                new LoadAddressThread(this).start();
                return;
            default:
                return;
        }
    }
}
