/*
 * Sends a report once a reason is chosen in the report dialog. It shows a spinner stored on the
 * activity, packs PublishParams and starts a PublishThread that answers to the activity's handler.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.PublishParams;
import com.solmetro.classes.PublishThread;

class ReportReasonListener implements ResultCallback2 {
  final DDPInfoClickListener holder;

  ReportReasonListener(DDPInfoClickListener holder) {
    this.holder = holder;
  }

  public void onResult(String reason) {
    this.holder.activity.progressDialog = new ProgressDialog(this.holder.activity);
    this.holder.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.holder.activity.progressDialog.setMessage(this.holder.activity.getResources().getString(R.string.waiting));
    this.holder.activity.progressDialog.setCanceledOnTouchOutside(false);
    this.holder.activity.progressDialog.show();
    PublishParams params = new PublishParams();
    // The reason text travels in the imagePath field, with mode 0, the activity's userId in count
    // and the logged-in user's id in type.
    params.imagePath = reason;
    params.mode = 0;
    params.count = this.holder.activity.userId;
    params.type = this.holder.activity.app.getUserId();
    (new PublishThread(this.holder.activity.handler, params)).start();
  }
}
