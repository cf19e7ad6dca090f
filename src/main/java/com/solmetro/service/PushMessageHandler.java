/*
 * Receives PollThread's messages: a what=1 message carries one push JSONObject, which is passed to
 * the service's broadcastPush, and every other code is ignored.
 */
package com.solmetro.service;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class PushMessageHandler extends Handler {
    final PushSmsService service;
	PushMessageHandler(PushSmsService aService) {
		service = aService;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1:
			service.broadcastPush((JSONObject)msg.obj);
			break;
		default:
			break;			
		}
	}
}
