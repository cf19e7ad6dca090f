/*
 * When app.isNearbyOn is set, builds a DdpRecord from the user's profile, location and saved
 * ddp_info preferences, uploads it with ApiClient and keeps the returned records in app.ddpList.
 * Each returned user not yet in GameState.pending is added there and reported to
 * GameState.listener with event 3. The list is then passed through saveNearbyList, and message 1
 * goes to app.handler if anyone remains. When the flag is off, the run only calls switchDdp with
 * the user id and 0.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvario.GameState;
import com.elvario.RankEntry;
import com.solmetro.classes.DdpRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

class DdpUploadThread extends Thread {

	@Override
	public void run() {
		if (app.isNearbyOn) {
			DdpRecord ddpRecord = new DdpRecord();
			ddpRecord.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
			SharedPreferences sharedPreferences = app.getSharedPreferences("ddp_info", Context.MODE_PRIVATE);
			ddpRecord.sex = sharedPreferences.getInt("ddp_sex", 0);
			ddpRecord.time = time;
			ddpRecord.isOpen = 1;
			ddpRecord.nick = app.getNickname();
			ddpRecord.url = app.getUserPicUrl();
			ddpRecord.userId = app.getUserId();
			// Position is stored as latitude first, then longitude.
			ddpRecord.position = new double[]{app.getLatitude(), app.getLongitude()};
			ddpRecord.birthday = app.getSignature();

			ddpRecord.id = "";
			ddpRecord.target = sharedPreferences.getString("NearLyDDP_Target", "");
			ddpRecord.ageArea = sharedPreferences.getString("NearLyDDP_AgeArea", "");
			ddpRecord.textContent = sharedPreferences.getString("NearLyDDP_TextContent", "");
			ApiClient client = new ApiClient();
			app.ddpList = client.updateNearlyDdp(ddpRecord, 1);
			for (int i = 0; app.ddpList != null && i < app.ddpList.size(); i++) {
				boolean found = false;
				// A null pending list ends the whole run here, so the filtering and message 1
				// below are skipped.
				if (GameState.pending == null) {
					return;
				}
				for (int j = 0; j < GameState.pending.size(); j++) {
					// Users are matched by user id, so a user already pending is neither added nor
					// reported again.
					if (GameState.pending.get(j).getId() == ((DdpRecord) app.ddpList.get(i)).userId) {
						found = true;
					}
				}
				if (!found) {
					GameState.pending.add(new RankEntry(((DdpRecord) app.ddpList.get(i)).userId, ((DdpRecord) app.ddpList.get(i)).nick, ((DdpRecord) app.ddpList.get(i)).textContent, ((DdpRecord) app.ddpList.get(i)).url, ((DdpRecord) app.ddpList.get(i)).ageArea, false));
					GameState.listener.onEvent(3, ((DdpRecord) app.ddpList.get(i)).url, ((DdpRecord) app.ddpList.get(i)).ageArea);
				}
			}
			if (app.ddpList != null && app.ddpList.size() != 0) {
				app.ddpList = GoodTasteApplication.saveNearbyList(app.ddpList, false); 
				if (app.ddpList.size() != 0) {	// 过滤后还有人
					app.handler.sendEmptyMessage(1);
				}
			}
		} else {
			ServiceClient service = new ServiceClient();
			service.switchDdp(app.getUserId(), 0);
		}
	}
	
	final GoodTasteApplication app;
	
	DdpUploadThread(GoodTasteApplication app) {
		this.app = app;
	}

}
