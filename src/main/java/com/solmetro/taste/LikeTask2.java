package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.ListItem2;

class LikeTask2 extends AsyncTask
{

  LikeTask2(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  protected Boolean toggleLike(String params[])
  {
    Boolean result;
    ApiClient apiclient = new ApiClient();
    ListItem2 listitem2 = new ListItem2();
    listitem2.setAlias(params[0]);
    listitem2.setCode(params[0]);
    listitem2.setRemark(this.activity.tasteApp.getNickname());
    listitem2.setTotal(this.activity.tasteApp.getUserSex());
    listitem2.setSortOrder(this.activity.tasteApp.getUserId());
    listitem2.setUrl(this.activity.tasteApp.getUserPicUrl());
    if(apiclient.postBbsZan(listitem2))
    {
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
