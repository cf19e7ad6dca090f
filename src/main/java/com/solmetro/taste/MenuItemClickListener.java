/*
 * Handles the settings popup list. After closing the popup, row 0 checks the version, row 1 opens
 * registration, row 2 system settings, row 3 the about screen and row 4 logs out. Logout clears
 * and saves the user fields held on the application and calls into the imported x class. It then
 * stops the ab service and hands PushSmsService a device id built from the reset user id.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solmetro.classes.VerifyThread;
import com.solmetro.fragment.PersonCenterFragment;
import com.solmetro.service.PushSmsService;

import org.obvelia.sipua.ui.ab;
import org.obvelia.sipua.ui.x;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
   final GoodTasteMainActivity menuListener;
    MenuItemClickListener(
            GoodTasteMainActivity activity

    ) {
        menuListener = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        menuListener. menuPopup.dismiss();
        switch (position) {
            case 0:
                int currentVersion = 0;
                try {
                    // The installed versionCode is handed to VersionCheckTask. If the package is
                    // not found, its exception message is shown as a toast instead.
                    currentVersion = menuListener.getPackageManager().getPackageInfo("com.solmetro.taste", 0).versionCode;
                    new VersionCheckTask(menuListener, currentVersion).execute();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(menuListener, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case 1:
                if (menuListener.app.getUserId() != -1) {
                    Toast.makeText(menuListener, "已经登录，不能重复注册", 1000).show();
                    break;
                } else {
                    // When no user is logged in and a network is available, registration starts
                    // with request code 103. It starts from the fragment when the fragment is
                    // attached, so the result returns there.
                    if (menuListener.app.isNetworkAvailable()) {
                        if (menuListener. personCenterFragment.getActivity() == null) {
                            Intent intent = new Intent(menuListener, RegisterActivity.class);
                            menuListener.startActivityForResult(intent, 103);
                        } else {
                            Intent intent = new Intent(menuListener.personCenterFragment.getActivity(), RegisterActivity.class);
                            menuListener.personCenterFragment.startActivityForResult(intent, 103);
                        }
                    } else {
                        ChatUtil.showSlowNetworkToast(menuListener);
                    }
                    break;
                }
            case 2:

                Intent intentSystemSetting = new Intent(menuListener, SystemSettingActivity.class);
                menuListener.startActivity(intentSystemSetting);
                break;
            case 3:
                Intent intent = new Intent(menuListener, AboutUsActivity.class);
                menuListener.startActivity(intent);
                break;
            case 4:
                // When no user is logged in, the break inside this branch is skipped and control
                // falls into default, which does nothing.
                if (menuListener.app.getUserId() != -1) {
                    // VerifyThread receives the current id before that id is reset to -1 below.
                    VerifyThread vt = new VerifyThread(menuListener.app.getUserId());
                    vt.start();
                    menuListener.app.setLoginState(0);
                    menuListener.app.setUserId(-1);
                    menuListener.app.setUsername("");
                    menuListener.app.setNickname("");
                    menuListener.app.setUserTel("");
                    menuListener.app.setUserPicUrl("");
                    menuListener.app.setHoldingTime("0");
                    menuListener.app.setSignature("");
                    menuListener.app.setUserLevel(0);
                    menuListener.app.saveUserPrefs();
                    // When updateUserInfo returns false, the pager jumps to page 0.
                    // DelayedMessageThread then sends message 2 to the UI handler after 500 ms.
                    if(!((PersonCenterFragment) menuListener.personCenterFragment).updateUserInfo()){
                        menuListener.viewPager.setCurrentItem(0);
                        new DelayedMessageThread(this).start();
                    }
                    menuListener.app.setUserInfo(null);
                    menuListener.app.setLoggedIn(true);
                    menuListener.app.setOnlineStatus("offline");
                    x.a(menuListener).j();
                    x.a(true);
                    x.e_3 = null;
                    x.b(0);

                    menuListener.stopService(new Intent(menuListener,
                            ab.class));
                    // The user id was reset to -1 above, so the string sent is "-1000,-1".
                    PushSmsService.setDeviceId(menuListener.app.getUserId() + "000,-1");
                    break;

                }
            default:
                break;
        }
    }
}
