// Stand-in for the WeChat SDK's WXAPIFactory: the handle it makes plays WeChat's part. A message sent
// with sendReq is taken (kept in `received`) and WeChat answers the app as it does, by starting the app's
// .wxapi.WXEntryActivity with its answer: the share succeeded. handleIntent hands that answer to the
// app's IWXAPIEventHandler.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

	/** The messages WeChat was handed, oldest first. */
	public static final List<SendMessageToWX.Req> received = new ArrayList<SendMessageToWX.Req>();

	private static final String ERR_CODE = "wechat.errCode";

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WeChatApi(context);
	}

	private static class WeChatApi implements IWXAPI {

		private final Context context;
		private String appId;

		WeChatApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (appId == null || !(req instanceof SendMessageToWX.Req)) {
				return false;
			}
			synchronized (received) {
				received.add((SendMessageToWX.Req) req);
			}
			Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
					.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
			if (!(context instanceof Activity)) {
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(answer);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(ERR_CODE)) {
				return false;
			}
			SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
			resp.errCode = intent.getIntExtra(ERR_CODE, 0);
			handler.onResp(resp);
			return true;
		}
	}
}
