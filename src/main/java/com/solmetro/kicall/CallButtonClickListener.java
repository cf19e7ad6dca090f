package com.solmetro.kicall;

import android.view.View;

import com.solmetro.taste.R;

/**
 * 呼叫界面按钮：挂断、显示/收起拨号键盘、免提、听筒、静音。
 */
class CallButtonClickListener implements View.OnClickListener {
	final OutgoingCallActivity activity;

	CallButtonClickListener(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.calling_break:
		case R.id.calling_stop:
			activity.hangUp();
			activity.finish();
			break;
		case R.id.calling_key:
			activity.dialPadLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.bt_Down:
			activity.dialPadLayout.setVisibility(View.GONE);
			break;
		case R.id.calling_speaker:
			activity.audioManager.setSpeakerphoneOn(!activity.audioManager.isSpeakerphoneOn());
			break;
		case R.id.calling_listener:
			activity.audioManager.setSpeakerphoneOn(false);
			break;
		case R.id.calling_say:
			activity.audioManager.setMicrophoneMute(!activity.audioManager.isMicrophoneMute());
			break;
		default:
			break;
		}
	}
}
