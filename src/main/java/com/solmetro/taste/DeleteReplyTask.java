/*
 * Deletes a post on the server in the background. On success it marks the activity's data as
 * loaded and changed, then closes the activity with a result; on failure it shows a network error
 * toast.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class DeleteReplyTask extends AsyncTask
{

  DeleteReplyTask(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  /**
   * Only params[0] is sent; it is the target id that ReportOrDeleteListener2 passes to execute.
   */
  protected Boolean deleteReply(String params[])
  {
    if(new ApiClient().delNearlyBbs(params[0]))
      return Boolean.valueOf(true);
    else
      return Boolean.valueOf(false);
  }

  protected void handleDeleteResult(Boolean result)
  {
    if(!result.booleanValue())
    {
      ChatUtil.showNetworkErrorToast(this.activity);
    } else
    {
      this.activity.dataLoaded = true;
      this.activity.bbsChanged = true;
      this.activity.finishWithResult();
    }
  }

  protected Object doInBackground(Object params[])
  {
    return deleteReply((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    handleDeleteResult((Boolean)result);
  }

  final MoreReplayBBsActivity activity;
}
