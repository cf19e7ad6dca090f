/*
 * Scroll listener set up by LoadStoreTask that starts a LoadMoreStoreTask each time the list
 * reaches its last item.
 */
package com.solmetro.taste;

import android.widget.AbsListView;

class LoadMoreScrollListener2
    implements android.widget.AbsListView.OnScrollListener
{
    final LoadStoreTask loadTask;
    int page;
    boolean loading;

    LoadMoreScrollListener2(LoadStoreTask task)
    {
        loadTask = task;
        page = 0;
        loading = false;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // True when the last item is on screen, e.g. first 10 plus 5 visible equals a total of 15.
        // The loading flag lets only one task start while the end stays visible, and scrolling
        // away clears the flag so the next arrival starts another.
        if(firstVisibleItem + visibleItemCount == totalItemCount)
        {
            if(!loading)
            {
                loading = true;
                Void params[] = new Void[0];
                (new LoadMoreStoreTask(loadTask.storeActivity, page, loadTask.storeActivity.storeAdapter)).execute(params);
            }
            return;
        } else
        {
            loading = false;
            return;
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
