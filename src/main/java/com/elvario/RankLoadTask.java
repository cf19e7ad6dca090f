/*
 * Starts a RankLoader on a new plain Thread and finishes at once. onPostExecute therefore runs
 * without waiting for the rank data, which arrives later in GameState.itemQueue.
 */
package com.elvario;

import android.R;
import android.os.AsyncTask;

import com.solmetro.taste.DuiDuiPengResultListActivity;

/**
 * 排行榜Task
 */
public class RankLoadTask extends AsyncTask {

    DuiDuiPengResultListActivity activity;
    int count;

    protected String startRankLoad(Object... params) {
        activity = (DuiDuiPengResultListActivity) params[0];
        // Params must be (DuiDuiPengResultListActivity, Integer); a null count throws on unboxing.
        count = (Integer) params[1];

        // activity and count are set first because RankLoader reads them from this task on its own
        // thread.
        new Thread(new RankLoader(this)).start();
        return "";
    }

    protected void handleResult(String success) {
        super.onPostExecute(success);
    }

    protected void reportProgress(R.integer... value) {
        super.onProgressUpdate(value);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return startRankLoad(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((R.integer[]) values);
    }
}
