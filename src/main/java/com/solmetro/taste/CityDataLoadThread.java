/*
 * Off the UI thread, asks the service for the city at the stored latitude and longitude and stores
 * it as the located city. It then posts message 1 to the activity's UI handler, so any follow-up
 * UI work runs on that handler's thread.
 */
package com.solmetro.taste;

import android.os.Message;

class CityDataLoadThread extends Thread {
    final GoodTasteMainActivity activity;
    CityDataLoadThread(GoodTasteMainActivity activity) {
        this.activity = activity;
    }
    public void run() {
        ServiceClient sc = new ServiceClient();
        ShopInfo locatedCity = sc.getCityByPosition(activity.app.getLatitude(), activity.app.getLongitude());
        activity.app.setLocaCity(locatedCity);
        if (activity.app.getLocaCity().getLevel() == activity.app.getCurrentCity().getLevel()) {
            activity.app.setLatitude(activity.app.getLatitude());
            activity.app.setLongitude(activity.app.getLongitude());
        }
        Message msg = activity.uiHandler.obtainMessage();
        msg.what = 1;
        msg.sendToTarget();
    }
}
