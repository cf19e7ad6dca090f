package com.solmetro.kicall;

import com.solmetro.taste.GoodTasteApplication;

/**
 * 回拨服务登录的应答，格式为 "200,会话ID,会话密钥"；成功时把会话保存到应用中。
 */
class LoginResponseHandler extends com.c.a.a.f {
	private final GoodTasteApplication app;

	LoginResponseHandler(GoodTasteApplication app) {
		super();
		this.app = app;
	}

	@Override
	public void a(String content) {
		String[] parts = content.trim().split(",");
		String code = parts[0].trim();
		if (code.equals("200") || code.indexOf("200") > 0) {
			if (parts.length > 1) {
				app.setSessionId(parts[1]);
			}
			if (parts.length > 2) {
				app.setSessionKey(parts[2]);
			}
		}
	}

	@Override
	public void a(Throwable error, String content) {
		super.a(error, content);
	}
}
