// Stand-in for the iFlytek speech SDK's SpeechRecognizer: records its parameters; with no speech
// service, listening ends at once with an error to the listener on the main thread.
package com.iflytek.cloud.speech;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

	// Error reported when listening starts: the speech service is not available.
	private static final int ERROR_SERVICE_UNAVAILABLE = 21001;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> parameters = new HashMap<String, String>();
	private boolean listening = false;

	private SpeechRecognizer(Context context) {
		this.context = context;
	}

	public static SpeechRecognizer createRecognizer(Context context) {
		return new SpeechRecognizer(context);
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public void startListening(final RecognizerListener listener) {
		listening = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listening = false;
				listener.onError(new SpeechError(ERROR_SERVICE_UNAVAILABLE, "语音服务不可用"));
			}
		});
	}

	public boolean isListening() {
		return listening;
	}

	public void stopListening() {
		listening = false;
	}
}
