/*
 * Sets up the call log list at construction. It replaces owner.callRecords with a new list, runs
 * loadCallLog, then attaches a CallLogAdapter built on that same list. This way the adapter's
 * count and the rows it reads share one list. Executing the task only passes loadRecords' null
 * result on to showRecords.
 */
package com.solmetro.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;

class RecordsLoadTask extends AsyncTask
{
    final PhoneRecordsFragment owner;

    RecordsLoadTask(PhoneRecordsFragment dialFragment)
    {
        super();
        owner = dialFragment;

        owner.callRecords = new ArrayList();

        owner.loadCallLog();

        CallLogAdapter adapter = new CallLogAdapter(owner, owner.callRecords);
        owner.callLogList.setAdapter(adapter);
    }

    protected Void loadRecords(Void params[])
    {
        return null;
    }

    protected void showRecords(Void result)
    {
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadRecords(new Void[0]);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showRecords((Void) obj);
    }
}
