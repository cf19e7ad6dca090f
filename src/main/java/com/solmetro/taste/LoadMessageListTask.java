/*
 * Reloads the comment list for the current item off the main thread. Back on the main thread, it
 * ends the pull-to-refresh and swaps in a new adapter over the fetched items.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class LoadMessageListTask extends AsyncTask<Void, Void, Void> {
    final MyStrangerPFInfoActivity activity;

    LoadMessageListTask(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        ServiceClient client = new ServiceClient();
        this.activity.items = client.getPfdpList(this.activity.pfInfo.getIndex());
        return null;
    }

    @Override
    protected void onPostExecute(Void voidR) {
        this.activity.refreshList.d();
        // A fresh adapter is needed because items was replaced with a new list rather than changed
        // in place.
        this.activity.pfAdapter = new MessageListAdapter(this.activity, this.activity.items);
        this.activity.listView.setAdapter(this.activity.pfAdapter);
    }
}
