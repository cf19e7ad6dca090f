/*
 * Runs when the user taps the 对对碰 CheckBox and turns the feature on or off. Turning it on first
 * needs a login, a filled nickname and a saved "ddp_complete" flag in the "ddp_info" preferences.
 * If any of these fails, the box is unchecked again and the user gets a toast or the settings
 * screen. Otherwise it opens the result list and starts a DuiDuiPengThread to tell the server. The
 * chosen state is then saved through the app's nearby flag, which FriendCircleFragment.onResume
 * reads back into the box.
 */
package com.solmetro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.ToastUtil;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.DDPSetting_NewActivity;
import com.solmetro.taste.DuiDuiPengResultListActivity;

/**
 * 对对碰开启checkbox监听器
 */
class DuiDuiPengClickListener implements View.OnClickListener{
    final FriendCircleFragment fragment;

    DuiDuiPengClickListener(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so this is already the new
        // state the user asked for, not the old one.
        boolean hasChecked = fragment.ddpCheckBox.isChecked();
        if(hasChecked){ // 当ddp显示开启时
            // A user id of -1 is the same login gate MenuClickListener uses. Returning here skips
            // both the server call and the saved flag.
            if(fragment.app.getUserId() == -1){
                fragment.ddpCheckBox.setChecked(false);
                ChatUtil.showLoginRequiredToast(fragment.getActivity());
                return;
            }
            if("".equals(fragment.app.getNickname()) || fragment.app.getNickname() == null){ //当没有完善资料时
                fragment.ddpCheckBox.setChecked(false);
                ToastUtil.showToast(fragment.getActivity(), "请完善资料");
            }
            SharedPreferences sp = fragment.getActivity().getSharedPreferences("ddp_info", Activity.MODE_PRIVATE);
            boolean ddpInfoComplete = sp.getBoolean("ddp_complete", false);
            // The flag defaults to false, so a device that never saved conditions is sent to
            // DDPSetting_NewActivity instead of switching on.
            if(!ddpInfoComplete){
                fragment.ddpCheckBox.setChecked(false);
                fragment.startActivity(new Intent(fragment.getActivity(), DDPSetting_NewActivity.class));
                Toast.makeText(fragment.getActivity(), "请设置对对碰条件", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(fragment.getActivity(), DuiDuiPengResultListActivity.class);
            fragment.startActivity(intent);
            // Type 1 asks the server to switch on, and type 0 asks it to switch off. The request
            // runs off the click's thread, and only a failure comes back, through
            // fragment.handler.
            new DuiDuiPengThread(fragment, 1).start();
        }else{
            new DuiDuiPengThread(fragment, 0).start();
        }

        // hasChecked was read before any reset above, so the value saved here is the state the
        // user picked.
        fragment.app.setNearbyOn(hasChecked);
        fragment.app.saveUserPrefs();
    }
}
