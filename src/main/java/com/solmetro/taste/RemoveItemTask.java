/*
 * Deletes a comment on the server. If the comment belongs to the post on screen, it is also
 * removed from the cached reviews and the count is updated, then the view is rebound. The
 * parameters are the comment id and the post id, in the order ReplyItemClickListener2 passes them.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;

class RemoveItemTask extends AsyncTask
{

  RemoveItemTask(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  protected Boolean removeFromList(String params[])
  {
    Boolean result;
    ServiceClient client = new ServiceClient();
    ArrayList arraylist = new ArrayList();
    // params[0] is the comment id, matched against each review's email field; params[1] is the
    // post id, compared with bbsInfo's title.
    if(client.deleteReplayById(params[0]))
    {
      if(this.activity.bbsInfo.getTitle().equals(params[1]))
      {
        Iterator iterator = this.activity.bbsInfo.getReviews().iterator();
        while(iterator.hasNext())
        {
          Object item = iterator.next();
          if(params[0].equals(((UserInfo)item).getEmail()))
          {
            arraylist.add(item);
            // Only the first match is taken. Collecting it and calling removeAll after the loop
            // keeps the list from being changed while it is iterated.
            break;
          }
        }
        this.activity.bbsInfo.getReviews().removeAll(arraylist);
        // Sales holds the comment count; for example, 5 reviews with one removed becomes 4.
        this.activity.bbsInfo.setSales(this.activity.bbsInfo.getReviews().size());
      }
      result = Boolean.valueOf(true);
    } else
    {
      result = Boolean.valueOf(false);
    }
    return result;
  }

  protected void handleRemoveResult(Boolean result)
  {
    if(!result.booleanValue())
      ChatUtil.showNetworkErrorToast(this.activity);
    else
      this.activity.bindData();
  }

  protected Object doInBackground(Object params[])
  {
    return removeFromList((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    handleRemoveResult((Boolean)result);
  }

  final MoreReplayBBsActivity activity;
}
