/*
 * Fetches one ViewState by integer id through ServiceClient.getPleaseFoodById on a background
 * thread. On the UI thread it then appends the entry to MyAnswerListActivity.answers and notifies
 * answerAdapter to redraw.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.ViewState;

class LoadAnswerTask extends AsyncTask
{
    final MyAnswerListActivity answerActivity;

    LoadAnswerTask(MyAnswerListActivity activity)
    {
        answerActivity = activity;
    }

    protected ViewState loadAnswer(Integer ainteger[])
    {
        return (new ServiceClient(ServerConfig.serviceUrl)).getPleaseFoodById(ainteger[0].intValue());
    }

    protected void addAnswer(ViewState answer)
    {
        answerActivity.answers.add(answer);
        answerActivity.answerAdapter.notifyDataSetChanged();
    }

    protected Object doInBackground(Object params[])
    {
        // Only the first execute argument is used, and it must be an Integer.
        return loadAnswer(new Integer[] { (Integer) params[0] });
    }

    protected void onPostExecute(Object obj)
    {
        addAnswer((ViewState)obj);
    }
}
