/*
 * Reports a post to the server with the current user's id. On success it marks the shown post as
 * reported, raises its report count, rebinds the view and shows a success toast. On failure it
 * shows the network error toast.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.LinkItem;

class ReportTask extends AsyncTask
{

  ReportTask(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  protected Boolean reportContent(String params[])
  {
    Boolean result;
    ApiClient apiClient = new ApiClient();
    LinkItem reportItem = new LinkItem();
    reportItem.setAddress(params[0]);
    reportItem.setIndex(this.activity.tasteApp.getUserId());
    // params[0] is the post id, sent in the item's address field.
    if(apiClient.reportBbs(reportItem))
    {
      if(params[0].equals(this.activity.bbsInfo.getTitle()))
      {
        // Height is the reported flag and quantity the report count, so 2 becomes 3. Both change
        // only for the post the activity shows.
        this.activity.bbsInfo.setHeight(1);
        this.activity.bbsInfo.setQuantity(1 + this.activity.bbsInfo.getQuantity());
      }
      result = Boolean.valueOf(true);
    } else
    {
      result = Boolean.valueOf(false);
    }
    return result;
  }

  protected void handleReportResult(Boolean result)
  {
    if(!result.booleanValue())
    {
      ChatUtil.showNetworkErrorToast(this.activity);
    } else
    {
      this.activity.bindData();
      Toast.makeText(this.activity, "\u4E3E\u62A5\u6210\u529F", Toast.LENGTH_SHORT).show();
    }
  }

  protected Object doInBackground(Object params[])
  {
    return reportContent((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    handleReportResult((Boolean)result);
  }

  final MoreReplayBBsActivity activity;
}
