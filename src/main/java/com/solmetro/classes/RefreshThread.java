/*
 * Fetches the score for the stored user id on its own thread, saves it as the user's points, and
 * persists the preferences.
 */
package com.solmetro.classes;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ServiceClient;

public class RefreshThread extends Thread {
    public void run() {
        ServiceClient sc = new ServiceClient();
        int score = sc.getUserBaseJf(GoodTasteApplication.getInstance().getUserId());
        GoodTasteApplication.getInstance().setUserPoints(score);
        GoodTasteApplication.getInstance().saveUserPrefs();
    }
}
