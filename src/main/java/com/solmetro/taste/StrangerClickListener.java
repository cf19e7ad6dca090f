/*
 * Routes clicks on the invite screen by view id. Back closes the screen, OK validates and submits
 * through SubmitTask, and the other entries open the store, gift, voice, avatar or friend pickers.
 * The sex and friend entries keep the activity's selectedCategories flags, its state and the
 * appointment's sex column consistent before restyling. The payment entries set the appointment
 * mode and swap the highlight between the two views.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

class StrangerClickListener implements View.OnClickListener {

	final StartPleaseFoodStrangerActivity activity;

	StrangerClickListener(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_startstranger_fanhui:
			// 返回按钮的事件
			activity.finish();
			break;
		case R.id.ll_startstranger_ok:
			// 确定按钮事件
			if (activity.checkAppointment()) {
				new SubmitTask(activity).execute();
			}
			break;
		case R.id.ll_startstranger_selectstore:
			// 设置点餐地点 用户自己手动选择点餐地点
			Intent intent = new Intent(activity, FoodOfLoveActivity.class);
			intent.putExtra("showType", 1);
			// The chosen store comes back in onActivityResult under the activity's requestStore
			// code.
			activity.startActivityForResult(intent, activity.requestStore);
			break;
		case R.id.ll_startstranger_selectgift:
			// 选择礼物
			if (activity.giftList == null) {
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setMessage(activity.getResources().getString(R.string.waiting));
				activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				activity.progressDialog.setCanceledOnTouchOutside(false);
				activity.progressDialog.show();
				new GiftLoadThread(this).start();
			} else {
				activity.showFriendPicker();
			}
			break;
		case R.id.ll_startstranger_play:
			// The voice options are not offered while a clip is playing.
			if (!activity.playing) {
				activity.showVoiceOptionsDialog();
			}
			break;
		case R.id.iv_startstranger_img:
			activity.showAvatarDialog();
			break;
		// The three sex options are exclusive, so exactly one flag is set. Index 1 is boy and 0 is
		// girl, while the sex codes are boy = 1, girl = 0, any = 2. state 0 marks the
		// stranger mode.
		case R.id.cb_startstranger_boy:
			activity.selectedCategories[1] = true;
			activity.selectedCategories[2] = false;
			activity.selectedCategories[0] = false;
			activity.state = 0;
			activity.appointment.setColumns(1);
			activity.updateCategoryStyles();
			break;
		case R.id.cb_startstranger_girl:
			activity.selectedCategories[0] = true;
			activity.selectedCategories[2] = false;
			activity.selectedCategories[1] = false;
			activity.state = 0;
			activity.appointment.setColumns(0);
			activity.updateCategoryStyles();
			break;
		case R.id.cb_startstranger_nosex:
			activity.selectedCategories[2] = true;
			activity.selectedCategories[0] = false;
			activity.selectedCategories[1] = false;
			activity.state = 0;
			activity.appointment.setColumns(2);
			activity.updateCategoryStyles();
			break;
		// Picking friends clears all three flags and sets state 1. The result returns under
		// request code 100.
		case R.id.ll_startpf_selectfriend:
			activity.state = 1;
			activity.selectedCategories[0] = false;
			activity.selectedCategories[1] = false;
			activity.selectedCategories[2] = false;
			activity.updateCategoryStyles();
			Intent friendListIntent = new Intent(activity, FriendListActivity.class);
			friendListIntent.putExtra("friendShowType", 1);
			activity.startActivityForResult(friendListIntent, 100);
			break;
		case R.id.cb_startstranger_mytreat:
			// 我请客
			activity.aaView.setBackground(null);
			activity.myTreatView.setTextColor(Color.parseColor("#FE9900"));
			activity.aaView.setTextColor(Color.parseColor("#76756F"));
			activity.appointment.setMode(1);
			break;

		case R.id.cb_startstranger_aa:
			// AA制
			activity.myTreatView.setBackground(null);
			activity.aaView.setTextColor(Color.parseColor("#FE9900"));
			activity.myTreatView.setTextColor(Color.parseColor("#76756F"));
			activity.appointment.setMode(0);
			break;
		default:
			break;
		}
	}
}
