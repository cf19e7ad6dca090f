/*
 * Uploads the current coordinates to the server when both are non-zero, the user id is not -1 and
 * more than seven days have passed since the stored upload time; on success the new time is saved
 * to preferences. A stored time that fails to parse skips the upload.
 */
package com.solmetro.taste;

import java.text.ParseException;
import java.util.Date;

class LocationUpdateThread extends Thread {

	@Override
	public void run() {
		try {
			Date lastUploadDate = Yuding.dateTimeFormat.parse(app.getUploadTime());
			Date now = new Date(System.currentTimeMillis());
			if (app.getLatitude() != 0.0D && app.getLongitude() != 0.0D) {
			  if (app.daysBetween(lastUploadDate, now) > 7) { 
				if (app.getUserId() == -1) {
				  return;
				}
				ServiceClient apiClient = new ServiceClient();
				if (apiClient.addLocation(app.getUserId(), app.getLatitude(), app.getLongitude())) {
					app.setUploadTime(Yuding.dateTimeFormat.format(now));
					app.saveUserPrefs();
				} else {
					return;
				}
			  }
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	final GoodTasteApplication app;
	
	LocationUpdateThread(GoodTasteApplication app) {
		this.app = app;
	}

}
