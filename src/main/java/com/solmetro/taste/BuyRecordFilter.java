/*
 * Deletes the selected buy records on a background thread, then updates the list. The constructor
 * shows a non-cancelable spinner dialog, but only when the activity has records. run() walks every
 * record and calls the delete endpoint that matches the item index: 1 deletes by order id, 0 by
 * the comment's user id. It collects the records whose call returned true, removes them on the UI
 * thread and posts message 1 to the activity handler.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.ListItemState;

import java.util.ArrayList;
import java.util.List;

class BuyRecordFilter extends Thread
{
    private final BuyRecordActivity activity;
    
    BuyRecordFilter(BuyRecordActivity activity)
    {
        this.activity = activity;
        if(activity.records == null||activity.records.size() == 0){
            return;
        }
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setMessage("操作中...");
            activity.progressDialog.show();
    }
    
    public void run()
    {
        ServiceClient client = new ServiceClient();
        final List<ListItemState> lstToDeleted = new ArrayList<ListItemState>();
        for (ListItemState itemState : activity.records)
        {
            if (itemState.isSelected())
            {
                // A selected record whose index is neither 0 nor 1, or whose delete call returns
                // false, stays in the list.
                if ((itemState.getIndex() == 1)
                        && client.deleteBuyRecord(String.valueOf(itemState
                                .getOrder().getId())))
                {
                    lstToDeleted.add(itemState);
                }
                else if ((itemState.getIndex() == 0)
                        && client.deleteFromBaseRecord(String.valueOf(itemState
                                .getComment().getUserId())))
                {
                    lstToDeleted.add(itemState);
                }
            }
        }
        // Removal happens after the loop, so the list is not changed while it is being iterated,
        // and on the UI thread that the adapter reads it from, ahead of the message below.
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                activity.records.removeAll(lstToDeleted);
            }
        });
        activity.handler.sendEmptyMessage(1);
    }
    
}
