/*
 * Background loop that runs while the service's running flag stays true: it sleeps one poll
 * interval, fetches the device's push list from the server, and sends each entry whose
 * Pushserver_Ispush field is "0" to the service's handler as a what=1 message. The handler then
 * calls broadcastPush on its own thread, so this thread never broadcasts anything itself.
 */
package com.solmetro.service;

import android.os.Message;

import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PollThread extends Thread {
    final PushSmsService service;	
	PollThread(PushSmsService aService) {
		super();
		service = aService;
	}
	@Override
	public void run() {
		// The flag is cleared by onDestroy. The loop ends at its next check, after any sleep and
		// fetch already under way have finished.
		while (service.running) {
			try {
				// The sleep comes first, so the first fetch happens one interval after the thread
				// starts (60000 ms by default).
				sleep(PushSmsService.pollInterval);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			ApiClient api = new ApiClient();
			api.setUrl(api.buildPathUrl(ServerConfig.serviceUrl,
					"GetPushListByCustomId", new String[] { PushSmsService.deviceId }));
			String content = api.fetchUrlContent();

			JSONObject results = null;
			JSONArray smsListArray = null;
			try {
				// A response that is not a JSON object, or that lacks the result array, throws
				// JSONException. That skips this whole round, and the loop carries on.
				results = new JSONObject(content);
				smsListArray = results.getJSONArray("GetPushListByCustomIdResult");
				if (smsListArray.length() != 0) {
					int size = smsListArray.length();
					for (int i = 0; i < size; i++) {
						JSONObject sms = smsListArray.getJSONObject(i);
						// 对IsPush进行拦截，若为0，发广播
						if (sms.getString("Pushserver_Ispush").equals("0")) {
							// obtainMessage returns a Message already targeted at the handler, so
							// sendToTarget queues it there. PushMessageHandler only acts on
							// what=1.
							Message msg = service.messageHandler.obtainMessage();
							msg.obj = sms;
							msg.what = 1;
							msg.sendToTarget();
						}
						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
