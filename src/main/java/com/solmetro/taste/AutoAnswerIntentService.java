package com.solmetro.taste;

import android.app.IntentService;
import android.content.Intent;

/**
 * 自动接听回拨来电（Android 2.3 及以下由 AutoAnswerReceiver 启动）：等来电响铃后接听。
 */
public class AutoAnswerIntentService extends IntentService {

	public AutoAnswerIntentService() {
		super("AutoAnswerIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// 给来电界面留出响铃的时间
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		GoodTasteApplication app = (GoodTasteApplication) getApplicationContext();
		app.answerRingingCall();
	}
}
