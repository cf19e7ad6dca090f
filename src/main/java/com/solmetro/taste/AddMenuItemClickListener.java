/*
 * Handles taps in the publish popup list. It first closes the popup, then opens one of three
 * screens by row position. Each screen opens only when the user id is not -1; otherwise a
 * login-required toast is shown.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddMenuItemClickListener implements AdapterView.OnItemClickListener { final GoodTasteMainActivity activity;
    AddMenuItemClickListener(GoodTasteMainActivity activity) {
        this.activity = activity;
    }
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.startMenuPopup.dismiss();
        switch (position) {
            case 0:
                if(activity.app.getUserId() == -1){
                    ChatUtil.showLoginRequiredToast(activity);
                }else{
                     // When the home fragment is not attached, getActivity() returns null, so the
                     // activity starts the screen itself without expecting a result. Otherwise the
                     // fragment starts it with request code 1001, so the result is delivered back
                     // to the fragment.
                     if (activity.homeFragment.getActivity() == null) {
                        Intent intent = new Intent(activity, StartPleaseFoodStrangerActivity.class);
                        activity.startActivity(intent);
                    } else{
                        Intent intent = new Intent(activity.homeFragment.getActivity(), StartPleaseFoodStrangerActivity.class);
                        activity.homeFragment.startActivityForResult(intent, 1001);
                    }
                }
                break;
            case 1:
                if(activity.app.getUserId() == -1){
                    ChatUtil.showLoginRequiredToast(activity);
                }else{
                    Intent i = new Intent(activity, MyStartPFActivity.class);
                    activity.startActivity(i);
                }
                break;
            case 2:
                if(activity.app.getUserId() == -1){
                    ChatUtil.showLoginRequiredToast(activity);
                }else{
                    Intent aIntent = new Intent(activity,MyApplypfListActivity.class);
                    activity.startActivity(aIntent);
                    // The replace removes the marker together with its trailing comma, which
                    // clears this row's unread mark. commit() then writes the updated string to
                    // the appSetting preferences synchronously.
                    if(activity.unreadSiteCache.contains("myApplyPf")) {
                        activity.unreadSiteCache = activity.unreadSiteCache.replace("myApplyPf,", "");
                        activity.getSharedPreferences("appSetting", MainActivity.MODE_PRIVATE).edit().putString("unreadSite", activity.unreadSiteCache).commit();
                    }
                }
                break;
            default:
                break;
        }
    }
}
