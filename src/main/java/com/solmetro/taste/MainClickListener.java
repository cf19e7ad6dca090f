/*
 * Click handler for the main screen's title bar, floating window and bottom tabs. It branches on
 * the clicked view's id to open city selection, show the filter, phone, settings or publish
 * popups, show the Wi-Fi list dialog, or switch the ViewPager page.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class MainClickListener implements View.OnClickListener {
     final GoodTasteMainActivity activity;
    MainClickListener(GoodTasteMainActivity activity) {
        this.activity = activity;
    }


    public void onClick(View view) {
        Intent intent;
        switch(view.getId()) {
            case R.id.tv_goodtaste_city:
                intent = new Intent(activity, SelectCityActivity.class);
                // Request code 104 identifies the city-selection result when it returns to the
                // activity.
                activity.startActivityForResult(intent, 104);
                break;
            case R.id.tv_goodtaste_title:
                activity.showFilterPopup();
                break;

            case R.id.rl_goodtaste_netphone:
                activity.netPhonePopup.showAsDropDown(activity.netPhoneLayout, -10, 0);
                break;

                //菜单
            case R.id.iv_goodtaste_settings:
                activity.menuPopup.showAsDropDown(activity.settingsImage, 0, 0);
                break;
                //发布菜单
            case R.id.iv_goodtaste_add:
                activity.startMenuPopup.showAsDropDown(activity.addImage, 0, 0);
                break;

            case R.id.ll_floatwindow_wifi:
                // Without a network, a dialog is shown instead. The Wi-Fi list dialog is created
                // on first use and reused on later taps.
                if (!activity.app.isNetworkAvailable()) {
                    activity.showNetworkDialog();
                } else {

                    if (activity.cacheHolder == null) {
                        activity.cacheHolder = new WifiListDialog(activity);
                    }
                    //显示Dialog
                    activity.cacheHolder.show();

                }

                break;

            case R.id.tb_button4:
                // Each tab clears all tab checks, checks itself and selects its page: button4
                // shows page 0, button2 page 1, button5 page 2 and button3 page 3. This matches
                // the order MainPageChangeListener uses.
                activity.resetTabButtons();
                activity.tabButton4.setChecked(true);
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.tb_button2:
                activity.resetTabButtons();
                activity.tabButton2.setChecked(true);
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.tb_button5:
                activity.resetTabButtons();
                activity.tabButton5.setChecked(true);
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.tb_button3:
                activity.resetTabButtons();
                activity.tabButton3.setChecked(true);
                activity.viewPager.setCurrentItem(3);
                break;
        }
    }
}
