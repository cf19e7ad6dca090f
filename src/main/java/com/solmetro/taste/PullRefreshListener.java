/*
 * Starts a LoadAnswersThread for the viewed user's index each time the refresh library calls a().
 * b() does nothing.
 */
package com.solmetro.taste;

class PullRefreshListener implements com.lee.pullrefresh.ui.r
{
    private final PfAnswerlistActivity activity;
    
    PullRefreshListener(PfAnswerlistActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void a(com.lee.pullrefresh.ui.j refreshItem)
    {
        LoadAnswersThread thread = new LoadAnswersThread(activity, activity.userInfo.getIndex());
        thread.start();
    }
    
    @Override
    public void b(com.lee.pullrefresh.ui.j refreshItem)
    {
    }
    
}
