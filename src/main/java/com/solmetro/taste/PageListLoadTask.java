package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

/**
 * Loads the answer list for one id off the main thread, stores it on the app, then opens the
 * answer list screen.
 */
class PageListLoadTask extends AsyncTask<Integer, Void, List> {
    final MyStartedPFActivity MyStartedPFActivity;

    PageListLoadTask(MyStartedPFActivity myStartedPFActivity) {
        this.MyStartedPFActivity = myStartedPFActivity;
    }

    @Override
    protected List doInBackground(Integer... params) {
        // Expects at least one parameter; params[0] is the id to load.
        ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
        return client.getAnswerListById(params[0].intValue());
    }

    @Override
    protected void onPostExecute(List list) {
        this.MyStartedPFActivity.app.setCacheList(list);
        Intent intent = new Intent(this.MyStartedPFActivity, PfAnswerlistActivity.class);
        Bundle bundle = new Bundle();
        // The screen always opens with isSure set to false.
        bundle.putBoolean("isSure", false);
        intent.putExtras(bundle);
        this.MyStartedPFActivity.startActivity(intent);
    }
}
