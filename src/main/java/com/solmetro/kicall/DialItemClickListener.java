/*
 * Handles a tap on the dial-choice list, using the number stored in the application object.
 * Position 0 calls through this app: it needs a logged-in user and refuses certain prefixed
 * numbers. Depending on x.c(0), it then opens OutgoingCallActivity or starts a LoginTask through
 * DialselectActivity.startLogin. Any other position records call type 1 and hands the number to
 * the system dialer with a CALL intent.
 */
package com.solmetro.kicall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.ToastUtil;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GoodTasteApplication;

import org.obvelia.sipua.ui.x;

class DialItemClickListener implements AdapterView.OnItemClickListener {
	final DialselectActivity activity;

	DialItemClickListener(DialselectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		GoodTasteApplication app = (GoodTasteApplication) activity
				.getApplicationContext();
		// Reloaded first so getUserId and getDialNumber reflect saved preferences before the
		// checks.
		app.loadUserInfo();
		if (position == 0) {
			if (!x.c(0)) {
					if (app.getUserId() == -1) {
						ChatUtil.showLoginRequiredToast(activity);
						return;
					}
					// The length > 6 test guards substring(0, 6): "5175171234" starts with 517517
					// and is refused, while the six-character "517517" itself passes.
					if (app.getDialNumber().length() > 6 && app.getDialNumber().substring(0, 6).contains("517517"))
					{
						ToastUtil.showToast(activity,"号码不支持");
						return;
					}
					app.setCallType(0);
					app.setDialState(1);
					app.saveUserPrefs();
					Intent intent = new Intent(activity.getApplicationContext(), OutgoingCallActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
			} else {
					if (app.getUserId() == -1) {
						ChatUtil.showLoginRequiredToast(activity);
						return;
					}
					if (app.getDialNumber().length() > 6 && app.getDialNumber().substring(0, 6).contains("517517"))
					{
						ToastUtil.showToast(activity,"号码不支持");
						return;
					}
					DialselectActivity.startLogin(activity, app.getDialNumber(), 1);
			}
		} else {
			app.setCallType(1);
			app.setDialState(0);
			app.saveUserPrefs();
			activity.startActivity(new Intent("android.intent.action.CALL", Uri
					.parse("tel:" + app.getDialNumber())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		// Reached only when no early return fired, so a refused or logged-out tap leaves the
		// chooser open.
		activity.finish();

	}
}
