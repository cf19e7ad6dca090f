// Stand-in for the WeChat SDK's SendMessageToWX: its Req carries a message to a chat (scene 0) or to Moments (scene 1); its Resp is WeChat's answer.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req extends BaseReq {

		public WXMediaMessage message;
		public int scene;
	}

	public static class Resp extends BaseResp {
	}
}
