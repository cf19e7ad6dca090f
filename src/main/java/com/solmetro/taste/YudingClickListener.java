/*
 * One click handler for several Yuding views that dispatches on the view id: back, the two choice
 * buttons, the date and people pickers, and submit.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

class YudingClickListener implements View.OnClickListener {

	final Yuding activity;
	
	YudingClickListener(Yuding activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_yudingfanhui:
			this.activity.finish();
			break;
		// The two buttons work as a toggle: the picked one gets a coloured background and white
		// text, the other a white background and grey text, and peopleNumber records 0 for the
		// first and 1 for the second.
		case R.id.yuding_gentleman:
			this.activity.gentlemanButton.setBackgroundColor(Color.parseColor("#7eccde"));
			this.activity.gentlemanButton.setTextColor(Color.parseColor("#ffffff"));
			this.activity.ladyButton.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.ladyButton.setTextColor(Color.parseColor("#a9aaab"));
			this.activity.peopleNumber = 0;
			break;
		case R.id.yuding_lady:
			this.activity.gentlemanButton.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.gentlemanButton.setTextColor(Color.parseColor("#a9aaab"));
			this.activity.ladyButton.setBackgroundColor(Color.parseColor("#ebbcd7"));
			this.activity.ladyButton.setTextColor(Color.parseColor("#ffffff"));
			this.activity.peopleNumber = 1;
			break;
		case R.id.tv_yudingriqi:
			this.activity.showTimePicker();
			break;
		case R.id.tv_yudingrenshu:
			this.activity.showPeopleDialog();
			break;
		case R.id.ib_yudingtijiao:
			// ChooseFoodActivity opens only when validateAndFill returns true; otherwise the click
			// does nothing here.
			if (this.activity.validateAndFill())
			{
				Intent intent = new Intent(activity,ChooseFoodActivity.class);
				this.activity.startActivity(intent);
			}
			break;
		}
	}
	
}
