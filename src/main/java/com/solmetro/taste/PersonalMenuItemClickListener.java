/*
 * Runs the personal center's popup menu entries by list position, 0 to 5: update check, about
 * page, help page, change password, forgot password and log out. The popup is dismissed first for
 * every position, and positions outside 0 to 5 do nothing more.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.obvelia.sipua.ui.ab;
import org.obvelia.sipua.ui.x;

class PersonalMenuItemClickListener implements AdapterView.OnItemClickListener {
	PersonalMenuItemClickListener(GerenzhongxinActivity activity) {
		this.activity = activity;
	}
	
	final GerenzhongxinActivity activity;
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.popupWindow.dismiss();
		switch (position) {
		case 0:
			try {
				// The installed version code of the package is passed to CheckUpdateTask. If the
				// package cannot be found, the exception message is shown as a toast.
				int versionCode = activity.getPackageManager().getPackageInfo(
						"com.solmetro.taste", 0).versionCode;
				new CheckUpdateTask(activity, versionCode).execute();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			Intent intent = new Intent(activity, AboutUsActivity.class);
			activity.startActivity(intent);
			break;
		case 2:
			Intent helpIntent = new Intent(activity, AppHelpActivity.class);
			activity.startActivity(helpIntent);
			break;
		case 3://修改密码
			// Changing the password needs a logged-in user; id -1 shows a login prompt instead.
			if (activity.app.getUserId() == -1) {
				Toast.makeText(activity, "请先登录", 1000).show();
			} else {

				Intent editPasswordIntent = new Intent(activity, EditPasswordActivity.class);
				activity.startActivity(editPasswordIntent);
			}
			break;
		case 4://忘记密码
			Intent findPasswordIntent = new Intent(activity, FindPassWordActivity.class);
			activity.startActivity(findPasswordIntent);

			break;
		case 5:// 注销
			// Logging out resets the user fields on the application object and saves them with
			// saveUserPrefs before refreshViews redraws the screen. The user info is cleared only
			// after that refresh.
			activity.app.setLoginState(0);
			activity.app.setUserId(-1);
			activity.app.setUsername("");
			activity.app.setNickname("");
			activity.app.setUserPicUrl("");
			activity.app.setUserTel("");
			// The remaining call time is stored as the string "0", not a number.
			activity.app.setHoldingTime("0");
			activity.app.setPassword("");
			activity.app.setUserLevel(0);
			activity.app.saveUserPrefs();
			activity.refreshViews();
			activity.app.setUserInfo(null);
			activity.app.setLoggedIn(true);
			// The calls on x and the stop of the ab service come after the account reset.
			x.a(true);
			x.a(activity).j();
			x.e_3 = null;
			x.b(0);
			activity.stopService(new Intent(activity,
					ab.class));
			break;
		default:
			break;
		}
	}
}
