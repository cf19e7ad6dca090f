/*
 * Reacts only to the result string "Change". If the current city's level is 0, it opens the city
 * picker with request code 1004. Otherwise it sets the current city again, shows its title and
 * saves the user prefs.
 */
package com.solmetro.taste;

import android.content.Intent;

class CityChangeListener implements ResultCallback2 {
	final Wodeshouchang activity;
	
	CityChangeListener(Wodeshouchang activity) {
		this.activity = activity;
	}

	public void onResult(String result) {
        if(result.equals("Change")){
        	if(activity.app.getCurrentCity().getLevel()==0){
        		Intent intent=new Intent(activity,SelectCityActivity.class);
        		activity.startActivityForResult(intent, 1004);
        	}else{
        		activity.app.setCurrentCity(activity.app.getCurrentCity());
        		activity.messageText.setText(activity.app.getCurrentCity().getTitle());
            	activity.app.saveUserPrefs();
        	}	
        }
	}
}
