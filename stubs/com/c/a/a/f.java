// Stand-in for the obfuscated async HTTP client's response handler (shape of AsyncHttpResponseHandler).
package com.c.a.a;

/**
 * a(content) is called on success, a(error, content) on failure, both on the main thread.
 * Subclasses override the ones they need.
 */
public class f {

	public void a(String content) {
	}

	public void a(Throwable error, String content) {
	}
}
