// Stand-in for the Tencent Open SDK's obfuscated UiError: b is the error message.
package com.tencent.tauth;

public class d {

	public String b;

	public d(String message) {
		this.b = message;
	}
}
