// Stand-in for the iFlytek speech SDK's SpeechUser: login needs the vendor's server, so it always
// completes with an error on the main thread.
package com.iflytek.cloud.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechUser {

	// Error reported by login: the speech service is not available.
	private static final int ERROR_SERVICE_UNAVAILABLE = 21001;

	private static SpeechUser user;

	private SpeechUser() {
	}

	public static synchronized SpeechUser getUser() {
		if (user == null) {
			user = new SpeechUser();
		}
		return user;
	}

	public boolean login(Context context, String userName, String password, String params,
			final SpeechListener listener) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onCompleted(new SpeechError(ERROR_SERVICE_UNAVAILABLE, "语音服务不可用"));
				}
			});
		}
		return true;
	}
}
