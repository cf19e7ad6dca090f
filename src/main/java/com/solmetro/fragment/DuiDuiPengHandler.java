/*
 * Handles the failure message that DuiDuiPengThread posts when the server switch fails. It shows a
 * toast and forces the feature back to off, both in the CheckBox and in the saved nearby flag.
 * Messages with any other what value are ignored.
 */
package com.solmetro.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 开启/关闭对对碰操作使用的handler，失败时弹出提醒，恢复checkbox默认状态
 */
class DuiDuiPengHandler extends Handler{
    final FriendCircleFragment fragment;

    DuiDuiPengHandler(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The box ends up unchecked even when the failed request was a switch-off.
        if(msg.what == 0){
            Toast.makeText(fragment.getActivity(), "开启/关闭对对碰失败.", Toast.LENGTH_SHORT).show();
            FriendCircleFragment.ddpEnabled = true;
            fragment.ddpCheckBox.setChecked(false);
            fragment.app.setNearbyOn(false);
            fragment.app.saveUserPrefs();
        }
    }
}
