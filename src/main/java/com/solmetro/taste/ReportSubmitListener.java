/*
 * Takes the report dialog's result string, shows a spinner and submits it through a PublishThread,
 * which gets the activity handler to report back on.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.PublishParams;
import com.solmetro.classes.PublishThread;

class ReportSubmitListener implements ResultCallback2
{
    private final PersonDetailClickListener outer;
    
    ReportSubmitListener(PersonDetailClickListener outer)
    {
        this.outer = outer;
    }
    
    @Override
    public void onResult(String result)
    {
        outer.activity.progressDialog = new ProgressDialog(outer.activity);
        outer.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        outer.activity.progressDialog.setMessage(outer.activity.getResources().getString(R.string.waiting));
        outer.activity.progressDialog.setCanceledOnTouchOutside(false);
        outer.activity.progressDialog.show();
        // The report is packed into PublishParams fields: the result string in imagePath, the
        // reported person's id in count, the reporter's id in type, and mode 0.
        PublishParams params = new PublishParams();
        params.imagePath = result;
        params.mode = 0;
        params.count = outer.activity.personId;
        params.type = outer.activity.app.getUserId();
        new PublishThread(outer.activity.handler, params)
                .start();
    }
}
