/*
 * Handles taps on the registration screen by view id: going back, toggling the one-key panel,
 * one-key submit, choosing gentleman or lady, requesting a captcha, submitting the quick form and
 * showing the agreement. It reads and writes RegisterActivity fields such as layoutReady,
 * genderType and registerThread directly, so those fields are state shared between this listener
 * and the activity.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

/**
 * 注册操作处理
 */
class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	RegisterClickListener( RegisterActivity activity) {
		
		this.activity = activity;
	}

	public void onClick(View v) {

		switch (v.getId()) {
		
		// Finishing here sets no result, unlike the success path in RegisterTask, which sets
		// RESULT_OK.
		case R.id.ib_zhucefanhui:															//返回
			activity.finish();
			break;
		case R.id.tv_zhuceyijian:															//一键注册展开
			// layoutReady records whether the one-key panel is open; each tap flips it along with
			// the button text. register_alpha_anim plays only when the panel is hidden; showing it
			// is immediate.
			if (activity.layoutReady) {
				Animation zhuceGoneAnimation = AnimationUtils.loadAnimation(activity,R.anim.register_alpha_anim);
				activity.oneKeyRegisterLayout.startAnimation(zhuceGoneAnimation);
				activity.oneKeyRegisterLayout.setVisibility(View.GONE);
				activity.quickRegisterButton.setText("快捷注册");
				activity.layoutReady = false;
			} else {
				activity.oneKeyRegisterLayout.setVisibility(View.VISIBLE);
				activity.quickRegisterButton.setText("普通注册");
				activity.layoutReady = true;
			}
			break;
		case R.id.tv_onekeyregister:														//一键注册
			activity.submitOneKeyRegister();
			break;
		// genderType is the user's sex as the app keeps it: 1 for the gentleman button, 0 for the
		// lady button. Each case recolors both buttons so only one looks selected.
		case R.id.yuding_gentleman:
			activity.gentlemanBookButton.setBackgroundColor(Color.parseColor("#7eccde"));
			activity.gentlemanBookButton.setTextColor(Color.parseColor("#ffffff"));
			activity.ladyBookButton.setBackgroundColor(Color.parseColor("#ffffff"));
			activity.ladyBookButton.setTextColor(Color.parseColor("#a9aaab"));
			activity.genderType = 1;
			break;
		case R.id.yuding_lady:
			activity.gentlemanBookButton.setBackgroundColor(Color.parseColor("#ffffff"));
			activity.gentlemanBookButton.setTextColor(Color.parseColor("#a9aaab"));
			activity.ladyBookButton.setBackgroundColor(Color.parseColor("#ebbcd7"));
			activity.ladyBookButton.setTextColor(Color.parseColor("#ffffff"));
			activity.genderType = 0;
			break;
		case R.id.tv_zhucegetcaptcha:														//快捷注册时获取验证码
			// The number must be nonempty and pass ChatUtil.isValidPhoneNumber. Each valid tap
			// starts a new CaptchaThread and replaces registerThread.
			if ("".equals(activity.phoneEdit.getText().toString()))
				Toast.makeText(activity, "请填写电话号码", 1000).show();
			else if (false == ChatUtil.isValidPhoneNumber(activity.phoneEdit
					.getText().toString()))
				Toast.makeText(activity, "请输入正确的手机号码", 1000).show();
			else {
				activity.registerThread = 
					new CaptchaThread(activity, activity.phoneEdit.getText().toString());
				activity.registerThread.start();
			}
			break;
		case R.id.tv_zhucequeding:															//快捷注册执行
			activity.submitRegister();
			break;
		// Both agreement links show the same agreementDialogBuilder.
		case R.id.tv_agree:
			activity.agreementDialogBuilder.show();
			break;
		case R.id.tv_onekey_agree:
			activity.agreementDialogBuilder.show();
			break;
		// Any other view id is ignored.
		default:
			break;
		}
	}
}
