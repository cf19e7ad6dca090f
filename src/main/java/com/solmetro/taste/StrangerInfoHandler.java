/*
 * Main-thread handler for the item info screen's background results. Codes 3, 4 and 6 close the
 * waiting dialog. With store info present, they store it as the app's map config and open booking,
 * store details or the map; missing info shows a slow-network toast. Code 5 sets up voice
 * playback, while codes 1, 2 and any others do nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

class StrangerInfoHandler extends Handler {
    final MyStrangerPFInfoActivity activity;

    StrangerInfoHandler(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 and 2 are ignored here, including the visitor count that FetchPfInfoThread sends
        // as 2.
        if (msg.what == 1 || msg.what == 2) {
            return;
        }
        Intent intent;
        if (msg.what == 3) {
            // The dialog may never have been created, so it is checked for null before being
            // dismissed.
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
            }
            if (this.activity.storeInfo == null) {
                ChatUtil.showSlowNetworkToast(this.activity);
                return;
            } else if (this.activity.storeInfo.getBookable() != 1) {
                ToastUtil.showToast(this.activity, new StringBuilder(String.valueOf(this.activity.storeInfo.getStoreName())).append("暂不支持预订").toString());
                return;
            } else {
                this.activity.app.setMapConfig(this.activity.storeInfo);
                // This reads the id back from the app, so setMapConfig must run first.
                AppActivityManager.getInstance().setMode(this.activity.app.getMapConfig().getType());
                intent = new Intent(this.activity, Yuding.class);
                // key_time is the item's prefix and suffix joined by a space.
                intent.putExtra("key_time", new StringBuilder(String.valueOf(this.activity.pfInfo.getPrefix())).append(" ").append(this.activity.pfInfo.getSuffix()).toString());
                this.activity.startActivity(intent);
                return;
            }
        } else if (msg.what == 4) {
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
            }
            if (this.activity.storeInfo == null) {
                ChatUtil.showSlowNetworkToast(this.activity);
                return;
            }
            this.activity.app.setMapConfig(this.activity.storeInfo);
            intent = new Intent(this.activity, CantingxinxiActivity.class);
            this.activity.startActivity(intent);
            return;
        } else if (msg.what == 5) {
            // Posted by VoiceDownloadRunnable once the voice file is saved and its length is
            // known.
            this.activity.initPlayVoice();
            return;
        } else if (msg.what == 6) {
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
            }
            if (this.activity.storeInfo == null) {
                ChatUtil.showSlowNetworkToast(this.activity);
                return;
            }
            this.activity.app.setMapConfig(this.activity.storeInfo);
            intent = new Intent(this.activity, StoreInBaiduMapActivity.class);
            this.activity.startActivity(intent);
            return;
        } else {
            return;
        }
    }
}
