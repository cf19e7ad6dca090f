/*
 * Single click handler for the item info screen that dispatches on the clicked view's id. It goes
 * back, opens the answer list, opens the reply box, sends a reply, and toggles the face picker
 * against the soft keyboard. For the order, store-name and address views, it posts the matching
 * handler message at once when store info is already cached. Otherwise it shows a waiting dialog
 * and starts a thread that fetches the info and then posts that same message.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmetro.classes.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;

class StrangerClickListener2 implements View.OnClickListener {
    final MyStrangerPFInfoActivity activity;

    StrangerClickListener2(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        UserProfile2 profile;
        switch (v.getId()) {
            case R.id.iv_pfinfofanhui:
                this.activity.finish();
                return;
            case R.id.bt_pfinfoshenqing:
                intent = new Intent(this.activity, PfAnswerlistActivity.class);
                // When getMisses() returns 1 the MyfriendPF extra is added; otherwise the answer
                // list opens without it.
                if (this.activity.pfInfo.getMisses() == 1) {
                    intent.putExtra("MyfriendPF", 1);
                }
                this.activity.startActivity(intent);
                return;
            case R.id.ll_mypfinfo_order:
                // Cached store info skips the fetch. Message 3 goes to StrangerInfoHandler, which
                // checks whether booking is allowed.
                if (this.activity.storeInfo != null) {
                    this.activity.handler.sendEmptyMessage(3);
                    return;
                }
                // The dialog is kept on the activity so the handler can dismiss it when the thread
                // posts its message. It cannot be closed by tapping outside.
                this.activity.progressDialog = new ProgressDialog(this.activity);
                this.activity.progressDialog.setCanceledOnTouchOutside(false);
                this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.waiting));
                this.activity.progressDialog.show();
                new LoadStrangerInfoThread(this).start();
                return;
            case R.id.ll_mypfinfo_pinglun:
                // Clearing refreshing makes the next send add a new comment instead of updating
                // the held one.
                this.activity.refreshing = false;
                this.activity.replyLayout.setVisibility(View.VISIBLE);
                // Focus moves to the reply field before the keyboard is toggled, so typing lands
                // there.
                this.activity.replyInput.requestFocus();
                ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return;
            case R.id.tv_replaySend:
                this.activity.facePager.setVisibility(View.GONE);
                // In refreshing mode the held emojiPanel profile gets the trimmed text and is sent
                // as an update. Otherwise a new record is built from the item and the user, with
                // date and time in separate fields.
                if (this.activity.refreshing) {
                    this.activity.emojiPanel.setNickname(this.activity.replyInput.getText().toString().trim());
                    profile = this.activity.emojiPanel;
                } else {
                    profile = new UserProfile2();
                    profile.setLevel(this.activity.pfInfo.getIndex());
                    profile.setNickname(this.activity.replyInput.getText().toString().trim());
                    profile.setMobile(this.activity.app.getNickname());
                    profile.setEmail(this.activity.app.getUserPicUrl());
                    profile.setTitle(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    profile.setAvatar(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                    profile.setPoints(this.activity.app.getUserId());
                    profile.getAccount().setUserName(this.activity.app.getUsername());
                }
                // The input is cleared and the box hidden right away; the task runs asynchronously
                // and reports its outcome by toast.
                new SubmitCommentTask(this.activity, profile).execute(new Void[0]);
                this.activity.replyInput.setText("");
                this.activity.replyLayout.setVisibility(View.GONE);
                return;
            case R.id.et_replayContent:
                this.activity.facePager.setVisibility(View.GONE);
                return;
            case R.id.iv_face:
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The face pager and the keyboard are shown one at a time: hiding the pager forces
                // the keyboard up, and showing the pager hides the keyboard.
                if (this.activity.facePager.isShown()) {
                    this.activity.facePager.setVisibility(View.GONE);
                    imm.showSoftInput(this.activity.replyInput, InputMethodManager.SHOW_FORCED);
                    return;
                }
                this.activity.facePager.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return;
            case R.id.tv_lvheader_pfinfo_storename:
                // Same cache check as the order case, but posting message 4 to open store details.
                if (this.activity.storeInfo != null) {
                    this.activity.handler.sendEmptyMessage(4);
                    return;
                }
                this.activity.progressDialog = new ProgressDialog(this.activity);
                this.activity.progressDialog.setCanceledOnTouchOutside(false);
                this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.waiting));
                this.activity.progressDialog.show();
                new LoadStoreInfoThread(this).start();
                return;
            case R.id.tv_lvheader_pfinfo_address:
                // Message 6 opens the store on a map; when nothing is cached, LoadAddressThread
                // fetches the info first.
                if (this.activity.storeInfo != null) {
                    this.activity.handler.sendEmptyMessage(6);
                    return;
                }
                this.activity.progressDialog = new ProgressDialog(this.activity);
                this.activity.progressDialog.setCanceledOnTouchOutside(false);
                this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.waiting));
                this.activity.progressDialog.show();
                new LoadAddressThread(this).start();
                return;
            default:
                return;
        }
    }
}
