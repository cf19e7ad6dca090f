// Stand-in for the Tencent Weibo SDK's BaseVO: the reply format codes of API requests.
package com.tencent.weibo.sdk.android.model;

public class BaseVO {

	public static final int TYPE_JSON = 0;
}
