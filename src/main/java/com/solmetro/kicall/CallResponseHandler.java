package com.solmetro.kicall;

import android.widget.TextView;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

/**
 * 回拨呼叫请求的应答，以 "200" 开头表示服务器已开始回拨：等待来电并由 AutoAnswerReceiver 自动接听。
 * 结果显示在呼叫界面的状态文字上。
 */
class CallResponseHandler extends com.c.a.a.f {
	final OutgoingCallActivity activity;
	private final TextView statusText;
	private final GoodTasteApplication app;

	CallResponseHandler(OutgoingCallActivity activity, TextView statusText, GoodTasteApplication app) {
		super();
		this.activity = activity;
		this.statusText = statusText;
		this.app = app;
	}

	@Override
	public void a(String content) {
		String code = content.trim().split(",")[0].trim();
		if (code.equals("200") || code.indexOf("200") > 0) {
			app.setWaitState(1);
			statusText.setText("呼叫成功，请接听来电");
		} else {
			statusText.setText("呼叫失败");
		}
	}

	@Override
	public void a(Throwable error, String content) {
		statusText.setText(activity.getResources().getString(R.string.notfast));
		super.a(error, content);
	}
}
