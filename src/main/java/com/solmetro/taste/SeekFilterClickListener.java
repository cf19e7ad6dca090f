/*
 * Handles clicks on the seek filter screen. It keeps the three sex boxes mutually exclusive and
 * keeps the unlimited box off while any meeting type is on. On OK it returns the sex code and a
 * comma-joined type list as RESULT_OK extras.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SeekFilterClickListener implements OnClickListener {
	
	final SeekFilterActivity activity;
	
	SeekFilterClickListener(SeekFilterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//点击返回按钮
		case R.id.ib_seekfilter_fanhui:
			activity.finish();
			break;
		//选择设置女
		case R.id.cb_seekfilter_girl:
			// Checking one sex box clears the other two; the clicked box keeps its own state.
			activity.noSexCheckBox.setChecked(false);
			activity.boyCheckBox.setChecked(false);
			break;
		//选择设置男
		case R.id.cb_seekfilter_boy:
			activity.noSexCheckBox.setChecked(false);
			activity.girlCheckBox.setChecked(false);
			break;
		//选择设置不限
		case R.id.cb_seekfilter_nosex:
			activity.boyCheckBox.setChecked(false);
			activity.girlCheckBox.setChecked(false);
			break;
		//点击ok按钮
		case R.id.ll_seekFilter_ok:
			//取得要返回的数据
			int intent_sex = 2;
			//判断该选择那种性别
			if(activity.boyCheckBox.isChecked()){
				//如果选中男则返回1
				intent_sex = 1;
			}
			// Girl is tested after boy, so with both checked the code is 0; with neither checked
			// it keeps the default 2.
			if(activity.girlCheckBox.isChecked()){
				//如果选中女则返回0
				intent_sex = 0;
			}
			String intent_meetingType = "";
			if(activity.foodCheckBox.isChecked()){
				// Each checked type adds a comma and its label, so food plus ktv builds ",F,K"
				// before trimming.
				intent_meetingType = intent_meetingType+","+activity.getResources().getString(R.string.pf_type_food);
			}
			if(activity.movieCheckBox.isChecked()){
				intent_meetingType = intent_meetingType+","+activity.getResources().getString(R.string.pf_type_movie);
			}
			if(activity.playCheckBox.isChecked()){
				intent_meetingType = intent_meetingType+","+activity.getResources().getString(R.string.pf_type_play);
			}
			if(activity.ktvCheckBox.isChecked()){
				intent_meetingType = intent_meetingType+","+activity.getResources().getString(R.string.pf_type_ktv);
			}
			if(activity.unlimitedCheckBox.isChecked()){
				intent_meetingType = "";
			}
			// Drops the first comma, turning ",F,K" into "F,K"; an empty string, from no type or
			// from unlimited, stays empty.
			if(!"".equals(intent_meetingType)){
				intent_meetingType = intent_meetingType.substring(1);
			}
			//创建intent并返回结果
			Intent intent = new Intent();
			intent.putExtra("PleaseFoodSex", intent_sex);
			intent.putExtra("PleaseFood_MeetingType", intent_meetingType);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		}
		// Runs after the switch for every click, so checking one of the listed type boxes also
		// unchecks unlimited.
		if(v.getId() == R.id.cb_seekfilter_food || v.getId() == R.id.cb_seekfilter_movie || v.getId() == R.id.cb_seekfilter_play || v.getId() == -2){
			if(activity.foodCheckBox.isChecked() || activity.movieCheckBox.isChecked() || activity.playCheckBox.isChecked() || activity.ktvCheckBox.isChecked()){
				activity.unlimitedCheckBox.setChecked(false);
			}
		}
	}

}
