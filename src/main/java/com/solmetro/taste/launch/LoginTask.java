/*
 * Background task that looks up the user's city from the application's latitude and longitude
 * through ServiceClient, stores it and saves user preferences. Back on the UI thread it launches
 * the guide unless WaitThread already did.
 */
package com.solmetro.taste.launch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.ShopInfo;
import com.solmetro.taste.ServiceClient;
import com.tm.guide.GuideLauncher;

class LoginTask extends AsyncTask<Void, Object, Integer> {
	final AppStarter starter;
	LoginTask(AppStarter starter) {
		this.starter = starter;
	}
	
	SharedPreferences prefs;

	@Override
	protected Integer doInBackground(Void... params) {
		String url = ServerConfig.serviceUrl;
		ServiceClient api = new ServiceClient(url);
		prefs = starter.context.getSharedPreferences("user_info",
				Activity.MODE_PRIVATE);
		ShopInfo result =api.getCityByPosition(starter.app.getLatitude(),starter.app.getLongitude());
		// A null lookup returns 0, which only adds a toast; 1 means the city was stored.
		if(result == null)
			return 0;
		starter.app.setLocaCity(result);
		starter.app.saveUserPrefs();
		return 1;
	}

	@Override
	public void onPostExecute(Integer result) {
		handleResult(result);
		
	}

	public void handleResult(Integer result) {
		// Both possible results (0 and 1) pass this check, so the guide start below runs either
		// way, and guideStarted limits it to one launch.
		if (result < 2) {
			if (result == 0) {
		  		Toast.makeText(starter.activity, "服务器又偷懒去了..", Toast.LENGTH_SHORT).show();
		  	}
			
	    	try {
				if (!starter.guideStarted) {
				        starter.guideStarted = true;
				        GuideLauncher.start(starter.activity,starter.guideHandler);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
