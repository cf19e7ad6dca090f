package com.solmetro.taste;

import android.widget.AbsListView;

class LoadMoreScrollListener2
    implements android.widget.AbsListView.OnScrollListener
{
    final LoadStoreTask loadTask;
    int page;
    boolean loading;

    LoadMoreScrollListener2(LoadStoreTask loadstoretask)
    {
        loadTask = loadstoretask;
        page = 0;
        loading = false;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        if(i + j == k)
        {
            if(!loading)
            {
                loading = true;
                Void avoid[] = new Void[0];
                (new LoadMoreStoreTask(loadTask.storeActivity, page, loadTask.storeActivity.storeAdapter)).execute(avoid);
            }
            return;
        } else
        {
            loading = false;
            return;
        }
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
