/*
 * Dispatches clicks on TakeAwayInfoActivity's views by id; a click on any id not listed here does
 * nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

class ReservationClickListener implements View.OnClickListener {

	final TakeAwayInfoActivity activity;
	
	ReservationClickListener(TakeAwayInfoActivity realActivity) {
		activity = realActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回关闭
		case R.id.ib_yudingfanhui:
			activity.finish();
			break;
		case R.id.bt_addTakeAwayAddess:
		{
			Intent addressIntent = new Intent(activity,CreateNewAddressActivity.class);
			activity.startActivity(addressIntent);
			break;
		}
		// The two gender buttons are exclusive. Each one colors itself and resets the other to a
		// white background with gray text, then sets peopleCount to 0 for yuding_gentleman or 1
		// for yuding_lady.
		case R.id.yuding_gentleman:
			activity.genderMaleText.setBackgroundColor(Color.parseColor("#7eccde"));
			activity.genderMaleText.setTextColor(Color.parseColor("#ffffff"));

			activity.genderFemaleText.setBackgroundColor(Color.parseColor("#ffffff"));
			activity.genderFemaleText.setTextColor(Color.parseColor("#a9aaab"));

			activity.peopleCount = 0;
			break;
		case R.id.yuding_lady:
			activity.genderMaleText.setBackgroundColor(Color.parseColor("#ffffff"));
			activity.genderMaleText.setTextColor(Color.parseColor("#a9aaab"));

			activity.genderFemaleText.setBackgroundColor(Color.parseColor("#ebbcd7"));
			activity.genderFemaleText.setTextColor(Color.parseColor("#ffffff"));

			activity.peopleCount = 1;
			break;
		// Like bt_addTakeAwayAddess, this id opens CreateNewAddressActivity.
		case R.id.tv_yudingrenshu:
			//选择配送地址
			Intent intent = new Intent(activity,CreateNewAddressActivity.class);
			activity.startActivity(intent);
			break;
		// 选择提交订单的时间
		case R.id.tv_yudingriqi:
			activity.showTimePicker();
			break;
		// “提交预订”按钮
		case R.id.ib_yudingtijiao:
			// showPayChoice runs only when validateAndFill returns true; otherwise the click ends
			// here.
			if(activity.validateAndFill())
			{
				activity.showPayChoice();
			}
			break;
		case R.id.tv_diasiteinfo_cancel:
			activity.payment.dismiss();
			break;
		}
	}
}
