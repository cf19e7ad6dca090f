// Stand-in for the obfuscated HTTP client kept by PushSmsService: holds the headers and timeout set on it.
package com.c.a.b;

import java.util.LinkedHashMap;

public class a {

	private final int httpPort;
	private final int httpsPort;
	private final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
	private int timeout = 10000;

	public a(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		this.httpPort = httpPort;
		this.httpsPort = httpsPort;
	}

	/** Adds a header sent with every request. */
	public void a(String name, String value) {
		headers.put(name, value);
	}

	/** Sets the connect and read timeout in milliseconds. */
	public void a(int timeout) {
		this.timeout = timeout;
	}
}
