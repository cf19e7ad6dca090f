package com.solmetro.taste;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

/**
 * Routes results from the store loader threads back onto the main thread. The codes are 3 for
 * booking, 4 for store details, 5 for voice ready and 6 for the map; 1, 2 and unknown codes are
 * dropped.
 */
class StrangerInfoHandler extends Handler {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;

    StrangerInfoHandler(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 || msg.what == 2) {
            return;
        }
        Intent intent;
        if (msg.what == 3) {
            // The dialog is dismissed before the null check, so a failed load still clears it.
            if (this.MyStrangerPFInfoActivity.progressDialog != null) {
                this.MyStrangerPFInfoActivity.progressDialog.dismiss();
            }
            // A null storeInfo means the loader thread got nothing back, which is reported as a
            // slow network.
            if (this.MyStrangerPFInfoActivity.storeInfo == null) {
                ChatUtil.showSlowNetworkToast(this.MyStrangerPFInfoActivity);
                return;
            } else if (this.MyStrangerPFInfoActivity.storeInfo.getBookable() != 1) {
                ToastUtil.showToast(this.MyStrangerPFInfoActivity, new StringBuilder(String.valueOf(this.MyStrangerPFInfoActivity.storeInfo.getStoreName())).append("暂不支持预订").toString());
                return;
            } else {
                this.MyStrangerPFInfoActivity.app.setMapConfig(this.MyStrangerPFInfoActivity.storeInfo);
                // This reads the id back from the app, so setMapConfig must run first.
                AppActivityManager.getInstance().setMode(this.MyStrangerPFInfoActivity.app.getMapConfig().getType());
                intent = new Intent(this.MyStrangerPFInfoActivity, Yuding.class);
                // key_time is the date and the time joined by one space.
                intent.putExtra("key_time", new StringBuilder(String.valueOf(this.MyStrangerPFInfoActivity.pfInfo.getPrefix())).append(" ").append(this.MyStrangerPFInfoActivity.pfInfo.getSuffix()).toString());
                this.MyStrangerPFInfoActivity.startActivity(intent);
                return;
            }
        } else if (msg.what == 4) {
            if (this.MyStrangerPFInfoActivity.progressDialog != null) {
                this.MyStrangerPFInfoActivity.progressDialog.dismiss();
            }
            if (this.MyStrangerPFInfoActivity.storeInfo == null) {
                ChatUtil.showSlowNetworkToast(this.MyStrangerPFInfoActivity);
                return;
            }
            this.MyStrangerPFInfoActivity.app.setMapConfig(this.MyStrangerPFInfoActivity.storeInfo);
            intent = new Intent(this.MyStrangerPFInfoActivity, CantingxinxiActivity.class);
            this.MyStrangerPFInfoActivity.startActivity(intent);
            return;
        } else if (msg.what == 5) {
            // Sent by VoiceDownloadRunnable once the voice file is saved and its duration is set.
            this.MyStrangerPFInfoActivity.initPlayVoice();
            return;
        } else if (msg.what == 6) {
            if (this.MyStrangerPFInfoActivity.progressDialog != null) {
                this.MyStrangerPFInfoActivity.progressDialog.dismiss();
            }
            if (this.MyStrangerPFInfoActivity.storeInfo == null) {
                ChatUtil.showSlowNetworkToast(this.MyStrangerPFInfoActivity);
                return;
            }
            this.MyStrangerPFInfoActivity.app.setMapConfig(this.MyStrangerPFInfoActivity.storeInfo);
            intent = new Intent(this.MyStrangerPFInfoActivity, StoreInBaiduMapActivity.class);
            this.MyStrangerPFInfoActivity.startActivity(intent);
            return;
        } else {
            return;
        }
    }
}
