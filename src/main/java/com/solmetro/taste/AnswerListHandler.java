/*
 * Turns messages posted to the answer-list screen into UI updates, keyed on msg.what: 0 and 1 call
 * d() on the refresh view and then show a network error toast or refresh the adapter, while 2 and
 * 3 close the progress dialog and then show the app's status text, or refresh the adapter and show
 * a success toast.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

class AnswerListHandler extends Handler
{
    
    private final PfAnswerlistActivity activity;
    
    AnswerListHandler(PfAnswerlistActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 0)
        {
        	activity.refreshListView.d();
            ChatUtil.showNetworkErrorToast(activity);
        }
        else if (msg.what == 1)
        {
        	activity.refreshListView.d();
        	activity.adapter.notifyDataSetChanged();
        }
        else if (msg.what == 2)
        {
        	activity.progressDialog.dismiss();
        	ToastUtil.showToast(activity,
        			activity.app.getStatusInfo());
        }
        else if (msg.what == 3)
        {
        	activity.progressDialog.dismiss();
        	activity.adapter.notifyDataSetChanged();
        	ToastUtil
        			.showToast(activity, "赠送成功");
        }
    }
    
}
