/*
 * Sends one comment record in the background. It adds the record when the activity is not
 * refreshing and updates it otherwise, then reports the outcome by toast and closes pfLoader.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.UserProfile2;

class SubmitCommentTask extends AsyncTask<Void, Void, Boolean> {
    final MyStrangerPFInfoActivity activity;
    private UserProfile2 comment;

    SubmitCommentTask(MyStrangerPFInfoActivity myStrangerPFInfoActivity, UserProfile2 userProfile2) {
        this.activity = myStrangerPFInfoActivity;
        this.comment = userProfile2;
    }

    @Override
    protected Boolean doInBackground(Void... voidArr) {
        ApiClient client = new ApiClient();
        // refreshing is read on the worker thread when the task runs, so a change made before then
        // alters which request is sent.
        if (!this.activity.refreshing) {
            return Boolean.valueOf(client.addPfdpList(this.comment));
        }
        return Boolean.valueOf(client.updatePfdpList(this.comment));
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result.booleanValue()) {
            if (!this.activity.refreshing) {
                // New comments are inserted at index 0 so they show first without a reload;
                // updates only redraw.
                this.activity.items.add(0, this.comment);
            }
            Toast.makeText(this.activity, "留言成功", Toast.LENGTH_SHORT).show();
            this.activity.pfAdapter.notifyDataSetChanged();
            // pfLoader is dismissed on success and on failure.
            this.activity.pfLoader.dismiss();
            return;
        }
        Toast.makeText(this.activity, "操作不成功", Toast.LENGTH_SHORT).show();
        this.activity.pfLoader.dismiss();
    }
}
