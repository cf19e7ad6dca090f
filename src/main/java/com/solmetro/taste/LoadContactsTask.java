/*
 * Loads the call log into a new activity.callRecords list and attaches a CallRecordAdapter2 to the
 * call-log list, all inside the constructor. The background and finish steps do nothing, so the
 * list is filled when the task is created, not when it executes.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadContactsTask extends AsyncTask<Void, Void, Void>{

	final NetPhoneCallActivity activity;
	
	LoadContactsTask(NetPhoneCallActivity ui){
		this.activity = ui;
		
		activity.callRecords = new ArrayList();
        //将通话记录加载并且填充到listview中
        activity.loadCallLog();
        CallRecordAdapter2 callRecordAdapter = new CallRecordAdapter2(activity, activity.callRecords);
        // setAdapter changes a view, so the task must be created on the UI thread.
        activity.callLogList.setAdapter(callRecordAdapter);
        
	}
	
    protected Void loadInBackground(Void... params) {
        return null;
    }

    /**
     * Called on the UI thread when the loader is finished
     */
    protected void onLoadFinished(Void result) {}

	@Override
	protected Void doInBackground(Void... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLoadFinished(result);
	}
    
	
}
