// Stand-in for the obfuscated async HTTP client (shape of AsyncHttpClient).
package com.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * a(url, handler) runs a GET on a background thread and hands the body, or the error with any
 * body, to the handler on the main thread.
 */
public class a {

	private static final int TIMEOUT = 10000;

	/** 1 goes through the system proxy, 0 connects directly. */
	private int proxyMode = 1;

	public void a(int proxyMode) {
		this.proxyMode = proxyMode;
	}

	public void a(final String url, final f handler) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String content = null;
				HttpURLConnection connection = null;
				try {
					URL address = new URL(url);
					connection = (HttpURLConnection) (proxyMode == 1 ? address.openConnection()
							: address.openConnection(Proxy.NO_PROXY));
					connection.setConnectTimeout(TIMEOUT);
					connection.setReadTimeout(TIMEOUT);
					int status = connection.getResponseCode();
					InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
					content = in == null ? null : read(in);
					if (status >= 300) {
						throw new IOException("HTTP " + status);
					}
					final String body = content;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.a(body);
						}
					});
				} catch (final Exception e) {
					final String body = content;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.a(e, body);
						}
					});
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
