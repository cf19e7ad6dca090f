package com.solmetro.taste;

import android.os.AsyncTask;

/**
 * Reloads the comment list and rebuilds the adapter.
 */
class LoadMessageListTask extends AsyncTask<Void, Void, Void> {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;

    LoadMessageListTask(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        ServiceClient client = new ServiceClient();
        // The list field is replaced on the worker thread and read only after onPostExecute runs
        // on the main thread.
        this.MyStrangerPFInfoActivity.items = client.getPfdpList(this.MyStrangerPFInfoActivity.pfInfo.getIndex());
        return null;
    }

    @Override
    protected void onPostExecute(Void voidR) {
        this.MyStrangerPFInfoActivity.refreshList.d();
        // A new adapter is built over the same list, so later changes to items, such as
        // SubmitCommentTask adding to it, show after notifyDataSetChanged.
        this.MyStrangerPFInfoActivity.pfAdapter = new MessageListAdapter(this.MyStrangerPFInfoActivity, this.MyStrangerPFInfoActivity.items);
        this.MyStrangerPFInfoActivity.listView.setAdapter(this.MyStrangerPFInfoActivity.pfAdapter);
    }
}
