/*
 * Fetches an answer list by the given id in the background. It then stores the list as the app's
 * cached list and opens the answer list screen with isSure set to false.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

class PageListLoadTask extends AsyncTask<Integer, Void, List> {
    final MyStartedPFActivity activity;

    PageListLoadTask(MyStartedPFActivity myStartedPFActivity) {
        this.activity = myStartedPFActivity;
    }

    @Override
    protected List doInBackground(Integer... params) {
        ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
        return client.getAnswerListById(params[0].intValue());
    }

    @Override
    protected void onPostExecute(List list) {
        // The list goes through the app's cache, not the intent, so it is set before the screen
        // starts.
        this.activity.app.setCacheList(list);
        Intent intent = new Intent(this.activity, PfAnswerlistActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSure", false);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
