package com.solmetro.taste;

/**
 * Each refresh callback starts a new StoreListLoadTask2.
 */
class StoreListRefreshListener implements com.lee.pullrefresh.ui.r
{
  final StoresListActivity activity;

  StoreListRefreshListener(StoresListActivity activity)
  {
    this.activity = activity;
  }

  // pull down: reload from the first page
  @Override
  public void a(com.lee.pullrefresh.ui.j refreshView)
  {
    // The refresh state and pageIndex are reset before the task starts.
    this.activity.app.resetRefreshState();
    this.activity.pageIndex = 1;
    new StoreListLoadTask2(this.activity).execute(new Void[0]);
  }

  // pull up: load the next page
  @Override
  public void b(com.lee.pullrefresh.ui.j refreshView)
  {
    // pageIndex is left unchanged here.
    new StoreListLoadTask2(this.activity).execute(new Void[0]);
  }
}
