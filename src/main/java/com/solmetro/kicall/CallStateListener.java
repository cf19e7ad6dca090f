package com.solmetro.kicall;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 回拨来电接通（摘机）后关闭呼叫界面，通话交给系统电话界面。
 */
class CallStateListener extends PhoneStateListener {
	final CallReceiver receiver;

	CallStateListener(CallReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			receiver.activity.finish();
		}
	}
}
