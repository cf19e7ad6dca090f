/*
 * Requests task.count nearby game users from ApiClient using the application's stored location,
 * and appends a copy of each to GameState.itemQueue.
 */
package com.elvario;

import com.solmetro.taste.ApiClient;
import com.solmetro.taste.GoodTasteApplication;

import java.util.List;

/**
 * 获取数据类
 */
class RankLoader implements Runnable {

    final RankLoadTask task;

    RankLoader(RankLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        GoodTasteApplication application = (GoodTasteApplication) task.activity.getApplication();
        double latitude = application.getLatitude();
        double longitude = application.getLongitude();
        // Longitude is passed before latitude.
        List<RankEntry> rankDatas = new ApiClient().getDdpGameUsersNear(task.count, 1, longitude, latitude);

        if (rankDatas != null) {
            for (int i = 0; i < rankDatas.size(); i++) {
                // Copies keep only id, name and detail; title and tag become empty and flag
                // becomes false.
                GameState.itemQueue.add(new RankEntry(rankDatas.get(i).getId(), rankDatas.get(i).getName(), "", rankDatas.get(i).getDetail(), "", false));
            }

        }

    }
}
