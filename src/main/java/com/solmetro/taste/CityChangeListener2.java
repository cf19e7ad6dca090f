/*
 * Handles a "Change" result in one of two ways. If the located city has level 0, it opens city
 * selection with request code 1004. Otherwise it adopts the located city as the current one,
 * rebuilds the filter title and saves user preferences.
 */
package com.solmetro.taste;

import android.content.Intent;

class CityChangeListener2 implements ResultCallback2 {
    final GoodTasteMainActivity activity;
    CityChangeListener2(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
         if (result.equals("Change")) {
            if (activity.app.getLocaCity().getLevel() == 0) {
                Intent intent = new Intent(activity, SelectCityActivity.class);
                activity.startActivityForResult(intent, 1004);
            } else {
                activity.app.setCurrentCity(activity.app.getLocaCity());
                activity.app.setLatitude(activity.app.getLatitude());
                activity.app.setLongitude(activity.app.getLongitude());
                activity.setupFilterTitle();
                activity.app.saveUserPrefs();
            }
        }
    }
}
