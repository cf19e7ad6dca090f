package com.solmetro.taste;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

/**
 * Handles UI updates and flow transitions for registration.
 */
class RegisterHandler extends Handler {

	/** The hosting activity. */
	final RegisterActivity activity;

	/**
	 * Creates a handler bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	RegisterHandler(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void handleMessage(Message msg) {
		// Update registration UI and flow
		UserInfo info;
		Intent registerOkIntent;
		switch (msg.what) {
		case 1:
			// Start countdown for captcha
			activity.getCaptchaButton.setText("重新获取(60)");
			activity.getCaptchaButton.setClickable(false);
			activity.getCaptchaButton.setTextColor(Color.rgb(153, 153, 153));
			activity.sendingFlag = true;
			// Every what 1 starts a new countdown thread, and sendingFlag is set before it runs.
			activity.smsThread = new CountdownThread(activity);
			activity.smsThread.start();
			break;
		case 2:
			// Update countdown label
			activity.getCaptchaButton.setText("重新获取" + "(" + msg.arg1 + ")");
			break;
		case 3:
			// Re-enable captcha button
			activity.getCaptchaButton.setText("重新获取");
			activity.getCaptchaButton.setClickable(true);
			activity.getCaptchaButton.setTextColor(Color.rgb(0, 0, 0));
			break;
		case 4:
			// Open the registration OK screen
			info = (UserInfo) msg.obj;
			activity.app.setUserInfo(info);
			registerOkIntent = new Intent(activity, RegisterOKActivity.class);
			// Request code 101 marks the return from the registration OK screen; what 4 and what 8
			// both use it.
			activity.startActivityForResult(registerOkIntent, 101);
			break;
		case 5:
			// Sends the captcha SMS from the handler's thread.
			activity.sendCaptchaSms();
			break;
		case 8:
			// Mark sending state
			activity.isSending = true;
			if (activity.loadingDialog != null) {
				activity.loadingDialog.setMessage("正在注册有友网络电话");
			}
			info = (UserInfo) msg.obj;
			activity.app.setUserInfo(info);
			activity.app.setNickname(info.getNickName());
			activity.app.setUsername(info.getUserName());
			registerOkIntent = new Intent(activity, RegisterOKActivity.class);
			activity.startActivityForResult(registerOkIntent, 101);
			break;
		case 9:
			// Surface error response
			activity.isSending = true;
			// what 9 sets isSending as what 8 does; the error text is read from the photo url
			// field of the object.
			info = (UserInfo) msg.obj;
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			ToastUtil.showToast(activity, info.getPhotoUrl());
			break;
		case 6:
			ChatUtil.showSlowNetworkToast(activity);
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 7:
			// Only stores the object; nothing else happens for what 7.
			activity.pendingTask = (UserInfo) msg.obj;
			break;
		default:
			// Ignore unsupported messages
			break;
		}
	}
}
