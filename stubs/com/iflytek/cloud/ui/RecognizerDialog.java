// Stand-in for the iFlytek speech SDK's RecognizerDialog: records its parameters; show() opens nothing.
// The words "heard" are the setting iflytek.speech.text (a system property, the host's microphone): when
// it is set, the listener gets them on the main thread as the SDK's dictation result ({"ws":[{"cw":[{"w":
// word}]}, ...]}, one entry a space-separated word); when it is not, there is no speech service and the
// listener gets an error.
package com.iflytek.cloud.ui;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
		final String heard = System.getProperty("iflytek.speech.text");
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (heard == null) {
					listener.onError(new SpeechError(ERROR_SERVICE_UNAVAILABLE, "语音服务不可用"));
					return;
				}
				try {
					JSONArray words = new JSONArray();
					for (String word : heard.trim().split("\\s+")) {
						words.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", word))));
					}
					listener.onResult(new RecognizerResult(new JSONObject().put("ws", words).toString()), true);
				} catch (JSONException e) {
					listener.onError(new SpeechError(ERROR_SERVICE_UNAVAILABLE, String.valueOf(e)));
				}
			}
		});
	}
}
