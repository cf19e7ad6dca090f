/*
 * Routes taps on the FriendCircleFragment entry rows by view id. Most entries first check that the
 * user is logged in (user id not -1), then start their Activity. The tools row skips the check,
 * and so does youYouQuan. The 对对碰 result row also requires the CheckBox to be on. The ll_openddp
 * row forwards the tap to the CheckBox itself.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;

import com.solmetro.classes.ToastUtil;
import com.solmetro.taste.DuiDuiPengResultListActivity;
import com.solmetro.taste.FoodOfLoveActivity;
import com.solmetro.taste.FriendListActivity;
import com.solmetro.taste.NearbyFriendsUI;
import com.solmetro.taste.R;
import com.solmetro.taste.RecentContactsActivity;
import com.solmetro.taste.YouYouQuanActivity;
import com.solmetro.taste.ChatUtil;

/**
 * 朋友圈等入口点击监听器
 */
class MenuClickListener implements View.OnClickListener{
    final FriendCircleFragment fragment;

    MenuClickListener(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This if stands apart from the else-if chain below. The ids differ, so a youYouQuan tap
        // matches none of the branches there.
        if(v.getId() == R.id.ll_youYouQuan){
            // Opens YouYouQuanActivity without a login check.
            Intent intent;
            intent = new Intent(fragment.activity, YouYouQuanActivity.class);
            fragment.startActivity(intent);
        }
        if(v.getId()== R.id.ll_recentContacts){
            if(fragment.app.getUserId() == -1){
                ChatUtil.showLoginRequiredToast(fragment.getActivity());
            }
            else{
                Intent intent = new Intent(fragment.activity, RecentContactsActivity.class);
                fragment.startActivity(intent);
            }
        }
        else if(v.getId() == R.id.ll_peopleNearby){
            if(fragment.app.getUserId() == -1){
                ChatUtil.showLoginRequiredToast(fragment.getActivity());
            }
            else{
                Intent intent = new Intent(fragment.activity, NearbyFriendsUI.class);
                fragment.startActivity(intent);
            }
        }
        else if(v.getId() == R.id.ll_duiDuiPeng){
            if(fragment.app.getUserId() == -1){
                ChatUtil.showLoginRequiredToast(fragment.getActivity());
            }
            else if (!fragment.ddpCheckBox.isChecked()) {
                ToastUtil.showToast(fragment.activity, "请打开对对碰按钮");
            }
            else {
                Intent intent = new Intent(fragment.activity, DuiDuiPengResultListActivity.class);
                fragment.startActivity(intent);
            }
        }
        else if(v.getId() == R.id.ll_tools){
            // The tools entry opens FoodOfLoveActivity with no login check.
            fragment.startActivity(new Intent(fragment.activity, FoodOfLoveActivity.class));
        }
        else if(v.getId() == R.id.ll_friendList){
            if(fragment.app.getUserId() == -1){
                ChatUtil.showLoginRequiredToast(fragment.getActivity());
            }
            else{
                Intent intent = new Intent(fragment.activity, FriendListActivity.class);
                fragment.startActivity(intent);
            }
        }
        else if(v.getId() == R.id.ll_openddp){
            if(fragment.app.getUserId() == -1){
                ChatUtil.showLoginRequiredToast(fragment.getActivity());
            }
            else{
                // performClick flips the box and fires its OnClickListener, so tapping this row
                // runs DuiDuiPengClickListener just like tapping the box itself.
                fragment.ddpCheckBox.performClick();
            }
        }
    }
}
