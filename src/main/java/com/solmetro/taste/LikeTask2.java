/*
 * Sends a like toggle for a post to the server. On success it flips the cached like flag and count
 * on the activity's bbsInfo and rebinds the view, so the screen updates without reloading; failure
 * shows a network error toast.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.ListItem2;

class LikeTask2 extends AsyncTask
{

  LikeTask2(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  /**
   * params[0] is the post id taken from the clicked view's tag and fills both alias and code. The
   * remaining fields carry the current user's nickname, sex, id and picture URL.
   */
  protected Boolean toggleLike(String params[])
  {
    Boolean result;
    ApiClient apiClient = new ApiClient();
    ListItem2 likeItem = new ListItem2();
    likeItem.setAlias(params[0]);
    likeItem.setCode(params[0]);
    likeItem.setRemark(this.activity.tasteApp.getNickname());
    likeItem.setTotal(this.activity.tasteApp.getUserSex());
    likeItem.setSortOrder(this.activity.tasteApp.getUserId());
    likeItem.setUrl(this.activity.tasteApp.getUserPicUrl());
    if(apiClient.postBbsZan(likeItem))
    {
      // Local state changes only when the liked post is the one on screen. Width works as the
      // liked flag (1 liked, 0 not) and price as the like count; for example, width 1 with price 5
      // becomes width 0 with price 4.
      if(params[0].equals(this.activity.bbsInfo.getTitle()))
        if(this.activity.bbsInfo.getWidth() == 1)
        {
          this.activity.bbsInfo.setPrice(-1 + this.activity.bbsInfo.getPrice());
          this.activity.bbsInfo.setWidth(0);
        } else
        {
          this.activity.bbsInfo.setPrice(1 + this.activity.bbsInfo.getPrice());
          this.activity.bbsInfo.setWidth(1);
        }
      result = Boolean.valueOf(true);
    } else
    {
      result = Boolean.valueOf(false);
    }
    return result;
  }

  protected void handleLikeResult(Boolean result)
  {
    if(!result.booleanValue())
    {
      ChatUtil.showNetworkErrorToast(this.activity);
    } else
    {
      this.activity.bindData();
    }
  }

  protected Object doInBackground(Object params[])
  {
    return toggleLike((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    handleLikeResult((Boolean)result);
  }

  final MoreReplayBBsActivity activity;
}
