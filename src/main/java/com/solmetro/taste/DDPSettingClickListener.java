package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

/**
 * 附近DDP设置界面的点击事件监听器
 * @ClassName: DDPSettingClickListener
 * 
 */
class DDPSettingClickListener implements View.OnClickListener {
	/**
	 * Each branch writes this activity's fields and views directly, so they must already be set up
	 * before the first click.
	 */
	final DDPSetting_NewActivity activity;

	DDPSettingClickListener(DDPSetting_NewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		//返回按钮
		if (view.getId() == R.id.iv_setting_back) {
			this.activity.finish();
		} 
		//点击照片
		else if (view.getId() == R.id.iv_addPhoto) {
			this.activity.showPickDialog();
		} 
		//保存按钮
		else if (view.getId() == R.id.tv_ddpsetting_ok) {
			// The thread's constructor shows the progress dialog on this (UI) thread before
			// start(), so the save work never touches views itself.
			new SettingSaveThread(activity).start();
		} 
		//第一个头像的添加
		else if (view.getId() == R.id.civ_selectParent) {
			// The popup width comes from anchorLayout's current width, which is 0 until that
			// layout has been measured.
			this.activity.showTargetPopup(activity.anchorLayout
					.getWidth());
		} 
		//点击选择男
		else if (view.getId() == R.id.tv_ddpSex_boy) {
			// sex is 1 for boy and 0 for girl. The chosen option gets white text on green and the
			// other goes back to black on white.
			this.activity.sex = 1;
			this.activity.boyText.setTextColor(Color.parseColor("#ffffff"));
			this.activity.boyText.setBackgroundColor(Color
					.parseColor("#54B443"));
			this.activity.girlText.setTextColor(Color.parseColor("#000000"));
			this.activity.girlText.setBackgroundColor(Color
					.parseColor("#ffffff"));
		} 
		//点击选择女
		else if (view.getId() == R.id.tv_ddpSex_girl) {
			this.activity.sex = 0;
			this.activity.girlText.setTextColor(Color.parseColor("#ffffff"));
			this.activity.girlText.setBackgroundColor(Color
					.parseColor("#54B443"));
			this.activity.boyText.setTextColor(Color.parseColor("#000000"));
			this.activity.boyText.setBackgroundColor(Color
					.parseColor("#ffffff"));
		} 
		//选择第16-22年龄
		else if (view.getId() == R.id.tv_ddpAge_16To22) {
			// ageIndex 0..3 maps to 16-22, 23-29, 30-40 and above 40 in that order. Each age
			// branch resets the other three, so adding a range means editing every branch.
			this.activity.ageIndex = 0;
			this.activity.age16To22Text.setTextColor(Color.parseColor("#ffffff"));
			this.activity.age16To22Text.setBackgroundColor(Color.parseColor("#54B443"));
			this.activity.age23To29Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age23To29Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age30To40Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age30To40Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age40PlusText.setTextColor(Color.parseColor("#000000"));
			this.activity.age40PlusText.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		//选择第23-29年龄
		else if(view.getId() == R.id.tv_ddpAge_23To29){
			
			this.activity.ageIndex = 1;
			this.activity.age23To29Text.setTextColor(Color.parseColor("#ffffff"));
			this.activity.age23To29Text.setBackgroundColor(Color.parseColor("#54B443"));
			this.activity.age16To22Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age16To22Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age30To40Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age30To40Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age40PlusText.setTextColor(Color.parseColor("#000000"));
			this.activity.age40PlusText.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		//选择第30-40年龄 
		else if(view.getId() == R.id.tv_ddpAge_30To40){
			
			this.activity.ageIndex = 2;
			this.activity.age30To40Text.setTextColor(Color.parseColor("#ffffff"));
			this.activity.age30To40Text.setBackgroundColor(Color.parseColor("#54B443"));
			this.activity.age16To22Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age16To22Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age23To29Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age23To29Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age40PlusText.setTextColor(Color.parseColor("#000000"));
			this.activity.age40PlusText.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		//选择40以上年龄
		else if(view.getId() == R.id.tv_ddpAge_above40) {
			this.activity.ageIndex = 3;
			this.activity.age40PlusText.setTextColor(Color.parseColor("#ffffff"));
			this.activity.age40PlusText.setBackgroundColor(Color.parseColor("#54B443"));
			this.activity.age16To22Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age16To22Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age23To29Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age23To29Text.setBackgroundColor(Color.parseColor("#ffffff"));
			this.activity.age30To40Text.setTextColor(Color.parseColor("#000000"));
			this.activity.age30To40Text.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		 //删除音频
		 else if(view.getId() == R.id.ll_deleteTalk){
			
			// talkState 0 means no recording; the playback branch below relies on it.
			this.activity.talkState = 0;
			//重置ddp_info中保存的语音路径
			SharedPreferences preferences = activity.getSharedPreferences("ddp_info", Context.MODE_PRIVATE);
			// commit() writes the cleared path synchronously, before the views are reset.
			preferences.edit().putString("NearLyDDP_VoicePath", "").commit();
			preferences.getString("NearLyDDP_VoicePath", "");
			
			//删除一系列控件效果
			activity.updateTalkListener();
			activity.talkTimeText.setVisibility(View.GONE);
			activity.talkLayout.setBackgroundResource(R.drawable.roundbackground);
			activity.talkText.setTextColor(Color.parseColor("#000000"));
			activity.talkText.setText("按住录音");
			activity.talkView.setImageResource(R.drawable.ddp_talk0);
			activity.deleteTalkLayout.setVisibility(View.GONE);
			activity.hasVoice = false;
		}	 
		//播放语音
		else if (view.getId() == R.id.ll_ddp_Talk) {
			int i = this.activity.talkState;
			// Playback is only toggled while a recording exists (talkState not 0).
			if (this.activity.talkState != 0)
				this.activity.toggleVoicePlayback();
		}
	}
}
