// Stand-in for the iFlytek speech SDK's RecognizerDialog: records its parameters; with no speech
// service, show() opens nothing and reports an error to the listener on the main thread.
package com.iflytek.cloud.ui;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.speech.SpeechError;

public class RecognizerDialog {

	// Error reported on show(): the speech service is not available.
	private static final int ERROR_SERVICE_UNAVAILABLE = 21001;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> parameters = new HashMap<String, String>();
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context) {
		this.context = context;
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onError(new SpeechError(ERROR_SERVICE_UNAVAILABLE, "语音服务不可用"));
				}
			}
		});
	}
}
